// Stand-in for Minecraft's ICommandSender: who runs a command and gets its messages.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(TextComponentString component);

    boolean canUseCommand(int permissionLevel);

    Entity func_174793_f();

    World func_130014_f_();

    BlockPos func_180425_c();
}
