// Stand-in for Forge's LivingAttackEvent: a living entity is attacked; cancelling it stops the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class LivingAttackEvent extends LivingEvent {
    public LivingAttackEvent(Entity entity, DamageSource source) {
        super(entity, source);
    }
}
