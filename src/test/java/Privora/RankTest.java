/*
 * Checks the rank system end to end. The rank table is saved as BattleProgression/ranks.json in
 * the world folder, and each player's rank is read through RankProvider.RANK_CAP. Tests also cover
 * ranks kept across logout and login, the one-time starter rank and the messages printed for bad
 * input. Commands run through Start.console; tests assert on the printed text, the saved file or
 * the capability.
 */
package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Privora.coremod.AHZNBSTweaksConfig;
import Privora.coremod.ranks.IRank;
import Privora.coremod.ranks.RankProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class RankTest {
    private static IRank rank(String player) {
        return Start.player(player).getCapability(RankProvider.RANK_CAP, null);
    }

    private static String ranksJson() throws IOException {
        File world = Start.server.func_130014_f_().func_72860_G().func_75765_b();
        // Reads the saved table as UTF-8 from the world's folder, so tests see what the commands
        // wrote, not only what they printed.
        return new String(Files.readAllBytes(new File(world, "BattleProgression/ranks.json").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void rankTableIsCreatedListedDeletedAndSaved() throws IOException {
        String out = Start.console("/rank create Sannin 200000", "/rank list");
        // Kage and Genin are in the table before any create. Sannin must appear both in the
        // listing and as "Sannin":200000 in the file.
        assertTrue(out.contains("[Server] - Kage (160000 NXP)"));
        assertTrue(out.contains("[Server] - Sannin (200000 NXP)"));
        assertTrue(ranksJson().contains("\"Sannin\":200000"));
        assertTrue(ranksJson().contains("\"Genin\":50000"));
        Start.console("/rank delete Sannin");
        // Deleting must also rewrite the file, not just the table in memory.
        assertFalse(ranksJson().contains("Sannin"));
    }

    @Test
    public void rankIsAddedReadAndRemoved() {
        String out = Start.console("login Kiba", "/rank add Kiba Chuunin", "/rank get Kiba", "/rank remove Kiba", "/rank get Kiba");
        assertTrue(out.contains("[Server] Set rank of Kiba to Chuunin."));
        assertTrue(out.contains("[Server] Kiba has rank: Chuunin (80000 NXP)"));
        assertTrue(out.contains("[Server] Kiba has no rank."));
        // After remove, the value is back to 0, as on a new RankCapability.
        assertEquals(0, rank("Kiba").getValue());
    }

    @Test
    public void setmyrankSetsThePlayersOwnRankOrTheNearestPlayersFromTheConsole() {
        assertTrue(Start.console("login Shino 2", "as Shino /setmyrank Jonin").contains("[Shino] Your rank has been set to: Jonin"));
        assertEquals(120000, rank("Shino").getValue());
        // Every logged-in player moves to x 50, so a console /setmyrank picks the next login,
        // Hinata, as the nearest player.
        for (EntityPlayerMP player : Start.server.func_184103_al().players) player.posX = 50;
        Start.console("login Hinata", "/setmyrank Kage");
        assertEquals("Kage", rank("Hinata").getRank());
        Start.player("Hinata").posX = 11;
        // At x 11, Hinata is no longer counted as nearby, so the console command refuses.
        assertTrue(Start.console("/setmyrank Genin").contains("No nearby multiplayer player found to assign the rank."));
    }

    @Test
    public void rankComesBackFromTheSavedNBT() {
        Start.console("login Ren", "/rank add Ren Jonin");
        // The flag is set directly; logout and login must bring it back from saved NBT, along with
        // the name and value.
        rank("Ren").setReceivedStarterRank(true);
        Start.console("logout Ren", "login Ren");
        assertEquals("Jonin", rank("Ren").getRank());
        assertEquals(120000, rank("Ren").getValue());
        assertTrue(rank("Ren").hasReceivedStarterRank());
    }

    @Test
    public void starterRankIsGivenOnceAtLogin() {
        AHZNBSTweaksConfig.giveNewPlayerARank = true;
        Start.console("login Lee");
        assertEquals("Genin", rank("Lee").getRank());
        // The starter flag stays set after the removal, so the second login gives Lee no rank. The
        // config flag is reset before the assert.
        Start.console("/rank remove Lee", "logout Lee", "login Lee");
        AHZNBSTweaksConfig.giveNewPlayerARank = false;
        assertEquals("", rank("Lee").getRank());
    }

    @Test
    public void rankCommandsRefuseBadInput() {
        Start.console("login Tenten");
        // "/rank add Tenten Hokage" and "/setmyrank Hokage" print the same refusal, hence the
        // doubled line. Tenten logged in without a level, so "/rank list" is refused for
        // permission.
        String out = Start.console("/rank", "/rank add Tenten", "/rank fly", "/rank add Tenten Hokage", "/setmyrank Hokage",
                "/rank get Nobody", "/rank get @a", "/rank create Anbu lots", "/rank create Genin 1", "as Tenten /rank list");
        for (String expected : new String[]{"Usage: /rank <add|get|remove|create|list|delete>", "Usage: /rank add <player> <rank>",
                "Unknown subcommand.", "[Server] Rank 'Hokage' does not exist.\n[Server] Rank 'Hokage' does not exist.",
                "Player 'Nobody' not found.", "Selectors like '@a' are not supported. Use exact player names.", "Invalid value: lots",
                "Rank 'Genin' already exists.", "[Tenten] You do not have permission to use this command"}) {
            assertTrue(expected, out.contains(expected));
        }
        // None of the refused commands gave Tenten a rank.
        assertEquals("", rank("Tenten").getRank());
    }
}
