// Stand-in for narutomod's EntitySusanooBase: a Susanoo, which its player rides.
package net.narutomod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySusanooBase extends Entity {
    public EntitySusanooBase(World world) {
        super(world);
    }
}
