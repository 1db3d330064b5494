// Stand-in for narutomod's Chakra: a player's chakra, kept in its entity data, at most half its battle XP.
package net.narutomod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class Chakra {
    public static PathwayPlayer pathway(EntityPlayer player) {
        return new PathwayPlayer(player);
    }

    public static class PathwayPlayer {
        private final EntityPlayer player;

        PathwayPlayer(EntityPlayer player) {
            this.player = player;
        }

        public double getAmount() {
            return player.getEntityData().func_74769_h("chakra");
        }

        public double getMax() {
            return PlayerTracker.getBattleXp(player) / 2;
        }

        /** Takes the amount, or gives it when negative, up to the max; refused when the chakra can't cover it. */
        public boolean consume(double amount) {
            if (amount > getAmount()) return false;
            player.getEntityData().func_74780_a("chakra", Math.min(getAmount() - amount, getMax()));
            return true;
        }

        /** Takes that fraction of the max (0.1 = 10%). */
        public boolean consume(float fraction) {
            return consume(fraction * getMax());
        }

        public static class PlayerHook {
            /** A ninja's chakra opens at experience level 10. */
            @SubscribeEvent
            public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
                EntityPlayer player = event.player;
                if (PlayerTracker.isNinja(player) && player.field_71068_ca >= 10) {
                    player.getEntityData().func_74757_a("chakraOpened", true);
                    player.func_145747_a(new TextComponentString("Your chakra has opened"));
                }
            }
        }
    }
}
