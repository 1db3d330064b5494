// Stand-in for narutomod's ItemDojutsu: the eye items.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemDojutsu {
    public static class Base extends Item {
        public Base(String registryName, String name) {
            super(registryName, name);
        }
    }
}
