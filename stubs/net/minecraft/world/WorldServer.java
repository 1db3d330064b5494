// Stand-in for Minecraft's WorldServer: the server's world, with its advancement manager.
package net.minecraft.world;

import java.io.File;

import net.minecraft.advancements.AdvancementManager;

public class WorldServer extends World {
    private final AdvancementManager advancementManager = new AdvancementManager();

    public WorldServer(File directory) {
        super(directory);
    }

    public AdvancementManager func_191952_z() {
        return advancementManager;
    }
}
