// Stand-in for Minecraft's EntityWolf: a wolf, tamed when it has an owner.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityWolf extends Entity {
    private UUID ownerId;

    public EntityWolf(World world) {
        super(world);
    }

    public UUID func_184753_b() {
        return ownerId;
    }

    public void setOwnerId(UUID ownerId) {
        this.ownerId = ownerId;
    }
}
