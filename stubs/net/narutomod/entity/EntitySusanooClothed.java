// Stand-in for narutomod's EntitySusanooClothed: the clothed stages, without or with legs.
package net.narutomod.entity;

import net.minecraft.world.World;

public class EntitySusanooClothed {
    public static class EntityCustom extends EntitySusanooBase {
        private final boolean legs;

        public EntityCustom(World world, boolean legs) {
            super(world);
            this.legs = legs;
        }

        public boolean hasLegs() {
            return legs;
        }
    }
}
