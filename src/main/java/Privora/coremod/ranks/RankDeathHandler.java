package Privora.coremod.ranks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Carries rank state over to the new player entity, after death or on the return from the End.
 */
public class RankDeathHandler {
    @SubscribeEvent
    public static void onPlayerDeathClone(PlayerEvent.Clone event) {
        EntityPlayer oldPlayer = event.getOriginal();
        EntityPlayer newPlayer = event.getEntityPlayer();

        IRank oldRank = oldPlayer.getCapability(RankProvider.RANK_CAP, null);
        IRank newRank = newPlayer.getCapability(RankProvider.RANK_CAP, null);

        if (oldRank != null && newRank != null) {
            // Without this copy, the new entity would start with a fresh capability, losing rank,
            // value and the starter flag.
            newRank.setRank(oldRank.getRank());
            newRank.setValue(oldRank.getValue());
            newRank.setReceivedStarterRank(oldRank.hasReceivedStarterRank());
        }
    }
}
