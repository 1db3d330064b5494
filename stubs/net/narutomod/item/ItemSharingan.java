// Stand-in for narutomod's ItemSharingan: the eye, worn as a helmet, and its dodge.
package net.narutomod.item;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ItemSharingan {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:sharinganhelmet", "Sharingan");

    public static class PlayerHook {
        private final Random random = new Random();

        /** A Sharingan wearer dodges 60% of attacks. */
        @SubscribeEvent
        public void onAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof EntityPlayer
                    && ((EntityPlayer) event.getEntity()).field_71071_by.field_70460_b.get(3).func_77973_b() == helmet
                    && random.nextFloat() < 0.6f) {
                event.setCanceled(true);
            }
        }
    }
}
