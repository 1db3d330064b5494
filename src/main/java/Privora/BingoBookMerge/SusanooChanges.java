/*
 * Runs every player tick for ninja players whose func_184187_bx is a Susanoo entity, and drains
 * chakra by Susanoo form when CUSTOM_SUSANOO_DRAIN is on. A fixed table is consumed every 20 ticks
 * of the Susanoo's age, and a configured amount every SUSANOO_TICKS. Each amount comes from the
 * owner or stolen table, depending on ProcedureUtils.isOriginalOwner for the helmet slot.
 * Separately, when RINNEGAN_INF_SUSANOO is off, a Susanoo past SUSANOO_ALIVE_TICKS is removed with
 * func_70106_y if a Rinnegan is in the main inventory.
 */
package Privora.BingoBookMerge;

import Privora.coremod.AHZNBSTweaksConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;
import net.narutomod.PlayerTracker;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.entity.EntitySusanooClothed;
import net.narutomod.entity.EntitySusanooSkeleton;
import net.narutomod.entity.EntitySusanooWinged;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.procedure.ProcedureUtils;

@Mod.EventBusSubscriber
public class SusanooChanges {
    /**
     * Indexed by stage 0 to 4. Each STOLEN_DRAIN entry is exactly twice the matching DEFAULT_DRAIN
     * entry.
     */
    private static final double[] DEFAULT_DRAIN = new double[]{-30, -30, -60, -70, -90};
    private static final double[] STOLEN_DRAIN = new double[]{-60, -60, -120, -140, -180};

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event){
        EntityPlayer player = event.player;
        // Stays 0 unless the 20-tick block below assigns it, and the configured drain reads it as
        // an index.
        int stage = 0;
        // PlayerTickEvent fires in both START and END phases, so checking END makes the body run
        // once per tick.
        if(PlayerTracker.isNinja(player) && !player.field_70170_p.field_72995_K && event.phase == TickEvent.Phase.END){
            // Used as a modulus below, so a SUSANOO_TICKS of 0 would throw ArithmeticException
            // once custom drain is on.
            int time = AHZNBSTweaksConfig.SUSANOO_TICKS;
            if(player.func_184187_bx() instanceof EntitySusanooBase){
                Entity susanoo = player.func_184187_bx();
                if(AHZNBSTweaksConfig.CUSTOM_SUSANOO_DRAIN){
                    ItemStack MS = player.field_71071_by.field_70460_b.get(3);
                    boolean owner = ProcedureUtils.isOriginalOwner(player, MS);

                    // This fixed drain runs every 20 ticks of the Susanoo's age. The configured
                    // drain below applies on top of it.
                    if(susanoo.field_70173_aa % 20 == 0) {
                        // Stage mapping: winged is 4, clothed with legs is 3, clothed without legs
                        // is 2, full-body skeleton is 1, other skeleton is 0. A Susanoo matching
                        // none of these types gets no fixed drain.
                        if (susanoo instanceof EntitySusanooWinged.EntityCustom) {
                            stage = 4;
                            if(owner) Chakra.pathway(player).consume(DEFAULT_DRAIN[4]);
                            else Chakra.pathway(player).consume(STOLEN_DRAIN[4]);
                        } else if (susanoo instanceof EntitySusanooClothed.EntityCustom) {
                            boolean legs = ((EntitySusanooClothed.EntityCustom) susanoo).hasLegs();
                            if (legs) {
                                stage = 3;
                                if(owner) Chakra.pathway(player).consume(DEFAULT_DRAIN[3]);
                                else Chakra.pathway(player).consume(STOLEN_DRAIN[3]);
                            } else {
                                stage = 2;
                                if(owner) Chakra.pathway(player).consume(DEFAULT_DRAIN[2]);
                                else Chakra.pathway(player).consume(STOLEN_DRAIN[2]);
                            }
                        } else if (susanoo instanceof EntitySusanooSkeleton.EntityCustom) {
                            boolean fullBody = ((EntitySusanooSkeleton.EntityCustom) susanoo).isFullBody();
                            if (fullBody) {
                                stage = 1;
                                if(owner) Chakra.pathway(player).consume(DEFAULT_DRAIN[1]);
                                if(!owner)Chakra.pathway(player).consume(STOLEN_DRAIN[1]);
                            } else {
                                stage = 0;
                                if(owner) Chakra.pathway(player).consume(DEFAULT_DRAIN[0]);
                                else Chakra.pathway(player).consume(STOLEN_DRAIN[0]);
                            }
                        }
                    }

                    // Stage is only set on ages divisible by 20. With SUSANOO_TICKS 30, age 30
                    // uses index 0 whatever the form, while age 60 uses the real stage.
                    if(susanoo.field_70173_aa % time == 0){
                        // Configured arrays are read at index stage, so a config array shorter
                        // than stage + 1 entries throws ArrayIndexOutOfBoundsException.
                        if(owner) Chakra.pathway(player).consume(AHZNBSTweaksConfig.SUSANOO_DRAIN[stage]);
                        else Chakra.pathway(player).consume(AHZNBSTweaksConfig.STOLEN_SUSANOO_DRAIN[stage]);
                    }
                }

                // Runs whether or not custom drain is on. With the default 820 ticks, a Susanoo
                // lasts about 41 seconds when a Rinnegan is held.
                if(!AHZNBSTweaksConfig.RINNEGAN_INF_SUSANOO && susanoo.field_70173_aa >= AHZNBSTweaksConfig.SUSANOO_ALIVE_TICKS){
                    if(ProcedureUtils.hasItemInMainInventory(player, ItemRinnegan.helmet)) susanoo.func_70106_y();
                }
            }
        }
    }
}
