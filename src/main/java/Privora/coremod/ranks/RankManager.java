/*
 * Keeps the rank table, mapping each name to an integer value, in one static map shared by the
 * commands and handlers. It persists the table as JSON at BattleProgression/ranks.json inside a
 * directory taken from the world. loadRanks must run first, because it sets the file; until then
 * saveRanks writes nothing.
 */
package Privora.coremod.ranks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class RankManager {
    private static final Gson gson = new Gson();
    /**
     * getRanks returns this live map itself, so callers that change it must call saveRanks
     * afterwards to persist the change.
     */
    private static Map<String, Integer> ranks = new HashMap<>();
    private static File worldRanksFile;

    public static void loadRanks(World world) {
        try {
            worldRanksFile = new File(world.func_72860_G().func_75765_b(), "BattleProgression/ranks.json");

            if (worldRanksFile.exists()) {
                try (Reader reader = new FileReader(worldRanksFile)) {
                    Type type = new TypeToken<Map<String, Integer>>() {}.getType();
                    Map<String, Integer> loadedRanks = gson.fromJson(reader, type);
                    // If Gson yields null, for example from an empty file, the previous in-memory
                    // entries are kept.
                    if (loadedRanks != null) {
                        ranks.clear();
                        ranks.putAll(loadedRanks);
                    }
                }
            } else {
                // Default ranks if none exist
                ranks.clear();
                // The defaults are saved at once, so the next load reads them from the file
                // instead of rebuilding them.
                ranks.put("Genin", 50000);
                ranks.put("Chuunin", 80000);
                ranks.put("Jonin", 120000);
                ranks.put("Kage", 160000);
                saveRanks();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveRanks() {
        try {
            if (worldRanksFile != null) {
                if (!worldRanksFile.getParentFile().exists()) {
                    worldRanksFile.getParentFile().mkdirs();
                }
                // Each save overwrites the whole file with the current map.
                Writer writer = new FileWriter(worldRanksFile);
                gson.toJson(ranks, writer);
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isValidRank(String rankName) {
        return ranks.containsKey(rankName);
    }

    public static int getRankXP(String rankName) {
        // An unknown name gives 0, which BattleXPCapHandler treats as no cap.
        return ranks.getOrDefault(rankName, 0);
    }

    public static Map<String, Integer> getRanks() {
        return ranks;
    }
}
