// Stand-in for narutomod's ProcedureUtils: advancements, and the eyes and items a player owns.
package net.narutomod.procedure;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

public class ProcedureUtils {
    private static Advancement advancement(EntityPlayerMP player, String id) {
        return ((WorldServer) player.field_70170_p).func_191952_z().func_192778_a(new ResourceLocation(id));
    }

    public static boolean advancementAchieved(EntityPlayerMP player, String id) {
        return player.func_192039_O().func_192747_a(advancement(player, id)).isDone();
    }

    public static void grantAdvancement(EntityPlayerMP player, String id, boolean sendMessage) {
        player.func_192039_O().grantCriterion(advancement(player, id), Advancement.CRITERION);
    }

    /** Whether the stack's player_idMost/player_idLeast are the player's UUID. */
    public static boolean isOriginalOwner(EntityPlayer player, ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_74763_f("player_idMost") == player.func_110124_au().getMostSignificantBits()
                && tag.func_74763_f("player_idLeast") == player.func_110124_au().getLeastSignificantBits();
    }

    public static boolean hasItemInMainInventory(EntityPlayer player, Item item) {
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack.func_77973_b() == item) return true;
        }
        return false;
    }

    public static boolean hasOwnerMatchingItemstack(EntityPlayer player, Item item) {
        return !getOwnerMatchingItemstack(player, item).isEmpty();
    }

    /** The player's own stack of the item in its main, armour or offhand slots, else ItemStack.EMPTY. */
    public static ItemStack getOwnerMatchingItemstack(EntityPlayer player, Item item) {
        InventoryPlayer inventory = player.field_71071_by;
        for (List<ItemStack> slots : Arrays.asList(inventory.field_70462_a, inventory.field_70460_b, inventory.offHandInventory)) {
            for (ItemStack stack : slots) {
                if (stack.func_77973_b() == item && isOriginalOwner(player, stack)) return stack;
            }
        }
        return ItemStack.EMPTY;
    }
}
