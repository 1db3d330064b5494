// Stand-in for narutomod's BlockAmaterasuBlock: the black flames of Amaterasu.
package net.narutomod.block;

import net.minecraft.world.World;

public class BlockAmaterasuBlock {
    public static class BlockCustom {
        /** One tick of the fire: answers whether it spreads, which it does while fire ticks. */
        public boolean updateTick(World world) {
            return world.func_82736_K().func_82766_b("doFireTick");
        }
    }
}
