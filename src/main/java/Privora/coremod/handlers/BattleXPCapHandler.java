/*
 * Caps each player's battle XP at the value of their rank. At the end of every player tick it
 * reads the XP through PlayerTracker and then reads the rank capability. When the player holds a
 * named rank with a positive value and the XP is higher, it writes that value back into the
 * player's entity data under the BATTLEXP key.
 */
package Privora.coremod.handlers;

import Privora.coremod.ranks.IRank;
import Privora.coremod.ranks.RankProvider;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.NarutomodModVariables;
import net.narutomod.PlayerTracker;

public class BattleXPCapHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Checking the phase makes the check run once per tick rather than twice, since each
        // player tick event fires for both START and END.
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayer player = event.player;
            double xp = PlayerTracker.getBattleXp(player);

            // Get the rank capability
            IRank rank = player.getCapability(RankProvider.RANK_CAP, null);

            if (rank != null) {
                String rankName = rank.getRank();
                int rankValue = rank.getValue();

                // If player has a rank and XP is above the rank value, cap it
                if (rankName != null && !rankName.isEmpty() && rankValue > 0) {
                    // Example: XP 90000 with a rank worth 80000 is stored back as 80000. XP 70000
                    // is left alone, and so is any player whose rank was cleared to an empty name
                    // or 0.
                    if (xp > rankValue) {


                        NBTTagCompound data = player.getEntityData();
                        data.func_74780_a(NarutomodModVariables.BATTLEXP, rankValue);
                    }
                }
            }
        }
    }
}
