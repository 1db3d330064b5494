/*
 * Server command that rerolls what ProcedureKGDistribution hands a player. It first records which
 * related advancements the player holds in the shared achieved map. Unless told to keep them, it
 * then removes the player's owned eye helmets and matching inventory items along with their
 * advancements. It then runs the distribution procedure. initreroll must run before achieved is
 * read, because the map only holds the latest player's snapshot.
 */
package Privora.BingoBookMerge;

import Privora.coremod.AHZNBSTweaksConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemMangekyoSharinganObito;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.item.ItemTenseigan;
import net.narutomod.procedure.ProcedureKGDistribution;
import net.narutomod.procedure.ProcedureUtils;

public class RerollCmd extends CommandBase
{
    /**
     * Maps keys to whether the player held the matching advancement. For the eye entries the key
     * is the advancement id itself. The removal loop treats every key as an item registry name.
     * Being static, the map is shared by all calls and refilled by each initreroll.
     */
    static Map<String, Boolean> achieved = new HashMap<>();

    @Override
    public String func_71517_b()
    {
        return "Reroll";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/Reroll <Player> <keepprevious(bool)>";
    }

    @Override
    public int func_82362_a()
    {
        return 4;
    }
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        // The first argument completes from the server's list and the second from true and false.
        // Further positions get nothing.
        if (args.length == 1)
             return func_71530_a(args, server.func_71213_z());
        else if (args.length == 2)
             return func_71530_a(args, new String[]{"true", "false"});
        return Collections.emptyList();
    }
    /**
     * No argument reports an error, one argument rerolls without keeping, and two arguments parse
     * the flag. Three or more arguments match no branch and do nothing. Boolean.parseBoolean gives
     * true only for true in any letter case, so an input such as yes means false and everything is
     * removed.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED +"No valid player"));
            return;
        } else if (args.length == 1){
            EntityPlayer player =  server.func_184103_al().func_152612_a(args[0]);
            if (player == null) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED +"No valid player"));
                return;
            }
            reroll(player, false);
        } else if (args.length == 2){
            EntityPlayer player =  server.func_184103_al().func_152612_a(args[0]);
            if (player == null) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED +"No valid player"));
                return;
            }
            boolean keep = Boolean.parseBoolean(args[1]);
            reroll(player, keep);
        }
    }
    private static void reroll(EntityPlayer player, boolean keepold)
    {
            // Callers must pass a server-side player, or this cast fails.
            EntityPlayerMP p = (EntityPlayerMP) player;
            // Fills achieved for this player before the checks below read it.
            initreroll(p);
            World world = player.field_70170_p;
            // With keepold true, nothing is removed here and only the distribution procedure runs.
            if (!keepold) {
                // Unboxing achieved.get is only defined for keys that initreroll always puts. A new
                // key used here must be added there too.
                if (achieved.get("narutomod:byakuganopened") && ProcedureUtils.hasOwnerMatchingItemstack(player, ItemByakugan.helmet)) {
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemByakugan.helmet).func_190920_e(0);
                    RemoveAdvancement(p, "narutomod:byakuganopened");
                }
                // Removing the tenseigan also clears tensei_byakugan_activated, and the rinnegan
                // branch below also clears rinnesharinganactivated.
                if (achieved.get("narutomod:tenseigan_achieved") && ProcedureUtils.hasOwnerMatchingItemstack(player, ItemTenseigan.helmet)) {
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemTenseigan.helmet).func_190920_e(0);
                    RemoveAdvancement(p, "narutomod:tenseigan_achieved");
                    RemoveAdvancement(p, "narutomod:tensei_byakugan_activated");
                }
                if (achieved.get("narutomod:sharinganopened") && ProcedureUtils.hasOwnerMatchingItemstack(player, ItemSharingan.helmet)) {
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemSharingan.helmet).func_190920_e(0);
                    RemoveAdvancement(p, "narutomod:sharinganopened");
                }
                // Either mangekyo helmet satisfies the check. Both variants are then looked up,
                // and both are handled under the single mangekyosharinganopened advancement.
                if (achieved.get("narutomod:mangekyosharinganopened") && (ProcedureUtils.hasOwnerMatchingItemstack(player, ItemMangekyoSharingan.helmet) || ProcedureUtils.hasOwnerMatchingItemstack(player, ItemMangekyoSharinganObito.helmet))) {
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemMangekyoSharinganObito.helmet).func_190920_e(0);
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemMangekyoSharingan.helmet).func_190920_e(0);
                    RemoveAdvancement(p, "narutomod:mangekyosharinganopened");
                }
                if (achieved.get("narutomod:eternalmangekyoachieved") && ProcedureUtils.hasOwnerMatchingItemstack(player, ItemMangekyoSharinganEternal.helmet))
                {
                    // Unlike the other eyes, this stack gets func_190918_g(1) rather than
                    // func_190920_e(0).
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemMangekyoSharinganEternal.helmet).func_190918_g(1);
                    RemoveAdvancement(p, "narutomod:eternalmangekyoachieved");
                }
                if (achieved.get("narutomod:rinneganawakened") && ProcedureUtils.hasOwnerMatchingItemstack(player, ItemRinnegan.helmet)) {
                    ProcedureUtils.getOwnerMatchingItemstack(player, ItemRinnegan.helmet).func_190920_e(0);
                    RemoveAdvancement(p, "narutomod:rinneganawakened");
                    RemoveAdvancement(p, "narutomod:rinnesharinganactivated");
                }
                // Every key that is still true is also looked up as an item, including the eye
                // keys handled above. For example, with narutomod:bakuton true, each bakuton stack
                // carrying this player's owner UUID is found and cleared, and its advancement is
                // removed.
                for (String s : achieved.keySet()) {
                    if (achieved.get(s)) {
                        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(s));
                        long most = player.func_110124_au().getMostSignificantBits();
                        long least = player.func_110124_au().getLeastSignificantBits();
                        ItemStack[] items = getallitems(it, player.field_71071_by);
                        for (ItemStack item : items) {
                            if (item != null) {
                                NBTTagCompound tags = item.func_77978_p();
                                // Only stacks whose owner NBT matches this player's UUID are
                                // emptied. Copies owned by others, or by no one, stay.
                                if (tags != null && tags.func_74763_f("OwnerIdKeyMost") == most && tags.func_74763_f("OwnerIdKeyLeast") == least) {
                                    item.func_190920_e(0);
                                    // Advancement ids mirror initreroll: narutomod:bakuton becomes
                                    // narutomod:bakuton_acquired. narutomod:jinton is the one
                                    // exception and maps to narutomod:kekkei_tota_awakened.
                                    String advancement = s + "_acquired";
                                    if (s.equals("narutomod:jinton"))
                                        advancement = "narutomod:kekkei_tota_awakened";
                                    RemoveAdvancement(p, advancement);
                                }
                            }

                        }

                    }

                }

            }
            // ProcedureKGDistribution reads its inputs from this map by name: the player, its
            // block coordinates and its world. It runs whether or not anything was removed.
            Map<String, Object> deps = new HashMap<>();
            deps.put("entity", player);
            deps.put("x", player.func_180425_c().func_177958_n());
            deps.put("y", player.func_180425_c().func_177956_o());
            deps.put("z", player.func_180425_c().func_177952_p());
            deps.put("world", world);
        ProcedureKGDistribution.executeProcedure(deps);

    }

    /**
     * Each value records whether the advancement named in the second argument is held. Element
     * keys are checked against their name plus _acquired, except jinton, which is checked against
     * kekkei_tota_awakened.
     */
    public static void initreroll(EntityPlayerMP player)
    {
        achieved.put("narutomod:bakuton", ProcedureUtils.advancementAchieved(player, "narutomod:bakuton_acquired"));
        achieved.put("narutomod:rinneganawakened", ProcedureUtils.advancementAchieved(player, "narutomod:rinneganawakened"));
        achieved.put("narutomod:rinnesharinganactivated", ProcedureUtils.advancementAchieved(player, "narutomod:rinnesharinganactivated"));
        achieved.put("narutomod:tensei_byakugan_activated", ProcedureUtils.advancementAchieved(player, "narutomod:tensei_byakugan_activated"));
        achieved.put("narutomod:tenseigan_achieved", ProcedureUtils.advancementAchieved(player, "narutomod:tenseigan_achieved"));
        achieved.put("narutomod:sharinganopened", ProcedureUtils.advancementAchieved(player, "narutomod:sharinganopened"));
        achieved.put("narutomod:byakuganopened", ProcedureUtils.advancementAchieved(player, "narutomod:byakuganopened"));
        achieved.put("narutomod:futton", ProcedureUtils.advancementAchieved(player, "narutomod:futton_acquired"));
        achieved.put("narutomod:hyoton", ProcedureUtils.advancementAchieved(player, "narutomod:hyoton_acquired"));
        achieved.put("narutomod:jiton", ProcedureUtils.advancementAchieved(player, "narutomod:jiton_acquired"));
        achieved.put("narutomod:jinton", ProcedureUtils.advancementAchieved(player, "narutomod:kekkei_tota_awakened"));
        achieved.put("narutomod:ranton", ProcedureUtils.advancementAchieved(player, "narutomod:ranton_acquired"));
        achieved.put("narutomod:shakuton", ProcedureUtils.advancementAchieved(player, "narutomod:shakuton_acquired"));
        achieved.put("narutomod:shikotsumyaku", ProcedureUtils.advancementAchieved(player, "narutomod:shikotsumyaku_acquired"));
        achieved.put("narutomod:yooton", ProcedureUtils.advancementAchieved(player, "narutomod:yooton_acquired"));
        achieved.put("narutomod:eternalmangekyoachieved", ProcedureUtils.advancementAchieved(player, "narutomod:eternalmangekyoachieved"));
        achieved.put("narutomod:mangekyosharinganopened", ProcedureUtils.advancementAchieved(player, "narutomod:mangekyosharinganopened"));
        // When WOOD_REROLL is off, mokuton is stored as false, so its items and advancement are
        // left alone even if the player has them.
        if (AHZNBSTweaksConfig.WOOD_REROLL)
            achieved.put("narutomod:mokuton", ProcedureUtils.advancementAchieved(player, "narutomod:mokuton_acquired"));
        else achieved.put("narutomod:mokuton", false);
    }

    /**
     * Looks the advancement up by id in the world's manager. For each name that func_192102_e
     * lists on the player's progress, it calls func_192744_b. The cast requires a server world.
     */
    public static void RemoveAdvancement( EntityPlayerMP player, String ID)
    {
        AdvancementManager manager = ((WorldServer) player.field_70170_p).func_191952_z();
        Advancement adv = manager.func_192778_a(new ResourceLocation( ID));
        AdvancementProgress progress = player.func_192039_O().func_192747_a(adv);

        for (String s : progress.func_192102_e())
            player.func_192039_O().func_192744_b(adv, s);
    }
    /**
     * Matching stacks are packed from index 0 in the order found. Unused entries of the 36 stay
     * null, and reroll skips them.
     */
    public static ItemStack[] getallitems(Item target, InventoryPlayer inventory)
    {
        ItemStack[] items = new ItemStack[36];
        for( List<ItemStack> list : Arrays.asList( inventory.field_70462_a) ) {
            int i = 0;
            for( ItemStack itemstack : list ) {
                if (itemstack.func_77973_b() == target) {
                    items[i] = itemstack;
                    i++;
                }
            }
        }
        return items;
    }

}
