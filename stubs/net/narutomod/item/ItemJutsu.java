// Stand-in for narutomod's ItemJutsu: the jutsu items, which gather jutsu XP.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagLong;

public class ItemJutsu {
    public static class Base extends Item {
        public Base(String registryName, String name) {
            super(registryName, name);
        }

        public long getCurrentJutsuXp(ItemStack stack) {
            return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74763_f("JutsuXp");
        }

        public void addCurrentJutsuXp(ItemStack stack, int xp) {
            stack.func_77983_a("JutsuXp", new NBTTagLong(getCurrentJutsuXp(stack) + xp));
        }
    }
}
