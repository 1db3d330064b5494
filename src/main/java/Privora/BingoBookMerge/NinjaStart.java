/*
 * Handles two events. On login it grants narutomod:ninjaachievement when NINJA_START is on and the
 * player lacks it, and warns the player if the anbubingobook mod is loaded. It also sends an
 * announcement when UTILS.gettime() equals UTILS.events.TEST. On a config change for this mod, it
 * re-syncs the config.
 */
package Privora.BingoBookMerge;

import Privora.AHZNBSTweaks;
import Privora.coremod.AHZNBSTweaksConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.narutomod.procedure.ProcedureUtils;

@Mod.EventBusSubscriber
public class NinjaStart
{
    @SubscribeEvent
    public static void onJoin(PlayerEvent.PlayerLoggedInEvent event) throws MalformedURLException
    {
        // The cast assumes the login event carries a server-side player.
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        // The grant only runs for players who do not already hold the advancement, and only while
        // NINJA_START is true.
        if (!ProcedureUtils.advancementAchieved(player, "narutomod:ninjaachievement") && AHZNBSTweaksConfig.NINJA_START)
        {
            ProcedureUtils.grantAdvancement(player, "narutomod:ninjaachievement", true);
        }
        if (Loader.isModLoaded("anbubingobook"))
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "As of 1.7 of the tweaks addon the bingo book has begun to be merged into the tweaks addon, it is recommended to uninstall the bingo book addon as the addons will interfere with each other"));

        if (UTILS.gettime() == UTILS.events.TEST)
        {
            URL url = new URL("https://google.com");
            player.func_145747_a(new TextComponentString("0.3.2 of the AHZNB naruto mod is now available for download " + url));
        }
    }
    @SubscribeEvent
    public static void configreset(ConfigChangedEvent.OnConfigChangedEvent event)
    {
        // Config changes for other mods also reach this handler, so only this mod's id triggers a
        // sync.
        if(Objects.equals(event.getModID(), AHZNBSTweaks.MODID)){
            ConfigManager.sync(AHZNBSTweaks.MODID, Config.Type.INSTANCE);
        }
    }
}
