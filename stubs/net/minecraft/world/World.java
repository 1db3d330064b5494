// Stand-in for Minecraft's World: its save folder, game rules and players.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.storage.ISaveHandler;

public class World {
    public boolean field_72995_K;
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    private final File directory;
    private final GameRules gameRules = new GameRules();

    public World(File directory) {
        this.directory = directory;
    }

    public ISaveHandler func_72860_G() {
        return () -> directory;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    /** The nearest player within the distance (any distance when it is negative), or null. */
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
        EntityPlayer closest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (EntityPlayer player : playerEntities) {
            double d = (player.posX - x) * (player.posX - x) + (player.posY - y) * (player.posY - y) + (player.posZ - z) * (player.posZ - z);
            if (d <= best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }
}
