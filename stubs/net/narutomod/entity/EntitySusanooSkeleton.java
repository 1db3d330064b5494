// Stand-in for narutomod's EntitySusanooSkeleton: the first stages, a partial or a full-body skeleton.
package net.narutomod.entity;

import net.minecraft.world.World;

public class EntitySusanooSkeleton {
    public static class EntityCustom extends EntitySusanooBase {
        private final boolean fullBody;

        public EntityCustom(World world, boolean fullBody) {
            super(world);
            this.fullBody = fullBody;
        }

        public boolean isFullBody() {
            return fullBody;
        }
    }
}
