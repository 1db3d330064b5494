// Stand-in for Minecraft's Advancement: an id with one criterion.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    public static final String CRITERION = "done";
    public final ResourceLocation id;

    Advancement(ResourceLocation id) {
        this.id = id;
    }
}
