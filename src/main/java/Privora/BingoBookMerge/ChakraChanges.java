/*
 * Changes chakra on the server for players that PlayerTracker.isNinja accepts. It applies a
 * periodic passive change on player ticks and a one-off change on respawn, with the amounts and
 * interval taken from AHZNBSTweaksConfig.
 */
package Privora.BingoBookMerge;

import Privora.coremod.AHZNBSTweaksConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;
import net.narutomod.NarutomodModVariables;
import net.narutomod.PlayerTracker;

@Mod.EventBusSubscriber
public class ChakraChanges
{
    @SubscribeEvent
    public static void regen(TickEvent.PlayerTickEvent event)
    {
        EntityPlayer player = event.player;
        // With PASSIVE_REGEN_TICKS at 20, this passes when field_70173_aa is 20, 40, 60 and so on.
        if (PlayerTracker.isNinja(player) && player.field_70173_aa % AHZNBSTweaksConfig.PASSIVE_REGEN_TICKS == 0)
        {
            // The tick event fires in two phases and on both sides, so this limits the change to
            // once per interval, on the server.
            if (!player.field_70170_p.field_72995_K && event.phase == TickEvent.Phase.END)
            {
                Chakra.pathway(player).consume(-AHZNBSTweaksConfig.PASSIVE_REGEN_AMOUNT);
            }
        }
    }
    /**
     * LOWEST priority runs this after other respawn handlers. A RESPAWN_AMOUNT of 0 or less skips
     * it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void RespawnChakra(PlayerEvent.PlayerRespawnEvent event)
    {
        if (event.player != null && AHZNBSTweaksConfig.RESPAWN_AMOUNT > 0)
        {
            EntityPlayer player = event.player;
            if (!player.field_70170_p.field_72995_K)
            {
                Chakra.pathway(player).consume(AHZNBSTweaksConfig.RESPAWN_AMOUNT * -1);
                // With RESPAWN_AMOUNT 50 and more than 300 BATTLEXP, the calls are consume(-50)
                // and then consume(10).
                if (player.getEntityData().func_74769_h(NarutomodModVariables.BATTLEXP) > 300)
                    Chakra.pathway(player).consume(10d);
            }
        }
    }

}
