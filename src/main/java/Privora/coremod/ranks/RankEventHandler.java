package Privora.coremod.ranks;

import Privora.AHZNBSTweaks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Attaches a RankProvider to every player as it is created, so each player carries a rank.
 */
public class RankEventHandler {
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation(AHZNBSTweaks.MODID, "rank"), new RankProvider());
        }
    }
}
