/*
 * On the client, rewrites the second tooltip line of the four sharingan-type helmet items to show
 * the configured dodge chance.
 */
package Privora.BingoBookMerge;

import Privora.coremod.AHZNBSTweaksConfig;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemMangekyoSharinganObito;
import net.narutomod.item.ItemSharingan;

@Mod.EventBusSubscriber(Side.CLIENT)
public class SharinganTweaks
{
    @SubscribeEvent
    public static void ChangeTooltip(ItemTooltipEvent event)
    {
        ItemStack item = event.getItemStack();
        // Each stack is compared by func_77969_a against the default stack of each of the four
        // helmet items.
        if (item.func_77969_a(ItemSharingan.helmet.func_190903_i()) || item.func_77969_a(ItemMangekyoSharingan.helmet.func_190903_i())
        || item.func_77969_a(ItemMangekyoSharinganObito.helmet.func_190903_i()) || item.func_77969_a(ItemMangekyoSharinganEternal.helmet.func_190903_i()))
        {
            List<String> tooltips = event.getToolTip();
            // The rate is a fraction: 0.25 is shown as the percentage "25".
            String chance = String.valueOf(Math.round(AHZNBSTweaksConfig.sharinganDodgeRate * 100));
            // set replaces index 1 rather than inserting, so the item's own second line is
            // overwritten and the tooltip must already have at least two lines. A rate of 0.125
            // gives 12.5, which rounds to 13.
            tooltips.set(1, TextFormatting.DARK_GRAY + I18n.func_74838_a(chance +"% chance to evade attacks") + TextFormatting.WHITE);
        }
    }
}
