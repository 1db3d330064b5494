/*
 * Grants the configured starter rank once, when a server-side player logs in. The flag is set only
 * when a rank is actually assigned. If the option is off or the configured rank is missing from
 * the table, the player is checked again at every later login until the grant succeeds.
 */
package Privora.coremod.ranks;

import Privora.coremod.AHZNBSTweaksConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class RankJoinHandler {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        IRank cap = player.getCapability(RankProvider.RANK_CAP, null);

        if (cap != null && !cap.hasReceivedStarterRank()) {
            if (AHZNBSTweaksConfig.giveNewPlayerARank && RankManager.isValidRank(AHZNBSTweaksConfig.rankOfNewPlayer)) {
                cap.setRank(AHZNBSTweaksConfig.rankOfNewPlayer);
                cap.setValue(RankManager.getRankXP(AHZNBSTweaksConfig.rankOfNewPlayer));
                cap.setReceivedStarterRank(true);
            }
        }
    }
}
