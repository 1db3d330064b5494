// Stand-in for Minecraft's InventoryPlayer: 36 main slots (slot 0 in hand), 4 armour slots (3 the head) and the offhand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);

    /** Puts the stack into the first empty main slot; false when none is free. */
    public boolean addItemStackToInventory(ItemStack stack) {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).isEmpty()) {
                field_70462_a.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
