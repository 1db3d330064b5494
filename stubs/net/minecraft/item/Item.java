// Stand-in for Minecraft's Item: a registry name and a display name.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
    public static final Item AIR = new Item("minecraft:air", "Air");
    private final ResourceLocation registryName;
    private final String name;

    public Item(String registryName, String name) {
        this.registryName = new ResourceLocation(registryName);
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public String func_77653_i(ItemStack stack) {
        // A fixed name; Minecraft's translates the item's key.
        return name;
    }

    public ItemStack func_190903_i() {
        return new ItemStack(this, 1);
    }
}
