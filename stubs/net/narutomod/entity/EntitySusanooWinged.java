// Stand-in for narutomod's EntitySusanooWinged: the last stage.
package net.narutomod.entity;

import net.minecraft.world.World;

public class EntitySusanooWinged {
    public static class EntityCustom extends EntitySusanooBase {
        public EntityCustom(World world) {
            super(world);
        }
    }
}
