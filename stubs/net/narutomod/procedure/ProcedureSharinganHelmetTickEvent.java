// Stand-in for narutomod's ProcedureSharinganHelmetTickEvent: a Sharingan wearer who watches a teammate die.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.narutomod.PlayerTracker;

public class ProcedureSharinganHelmetTickEvent {
    /** The Mangekyo awakens at 1000 battle XP. */
    public static void executeProcedure(Map<String, Object> dependencies) {
        EntityPlayerMP player = (EntityPlayerMP) dependencies.get("entity");
        if (PlayerTracker.getBattleXp(player) >= 1000.0) {
            ProcedureUtils.grantAdvancement(player, "narutomod:mangekyosharinganopened", true);
        }
    }
}
