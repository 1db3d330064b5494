// Stand-in for narutomod's PlayerTracker: a player's battle XP, kept in its entity data.
package net.narutomod;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerTracker {
    public static double getBattleXp(EntityPlayer player) {
        return player.getEntityData().func_74769_h(NarutomodModVariables.BATTLEXP);
    }

    public static boolean isNinja(EntityPlayer player) {
        return getBattleXp(player) > 0;
    }

    /** Adds battle XP, capped at 100000. */
    public static void addBattleXp(EntityPlayer player, double xp, boolean sendMessage) {
        player.getEntityData().func_74780_a(NarutomodModVariables.BATTLEXP, Math.min(getBattleXp(player) + xp, 100000.0));
    }
}
