// Stand-in for Forge's ForgeRegistries: the item registry, by registry name.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static class Registry {
        private final Map<ResourceLocation, Item> items = new HashMap<>();

        public void register(Item item) {
            // Forge throws when an item has no registry name, but this stub stores it under a null
            // key.
            items.put(item.getRegistryName(), item);
        }

        public Item getValue(ResourceLocation name) {
            return items.get(name);
        }
    }
}
