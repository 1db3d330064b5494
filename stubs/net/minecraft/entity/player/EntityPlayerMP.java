// Stand-in for Minecraft's EntityPlayerMP: a player on the server, with a permission level and advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    private final int permissionLevel;
    private final PlayerAdvancements advancements;

    public EntityPlayerMP(World world, String name, int permissionLevel, PlayerAdvancements advancements) {
        super(world, name);
        this.permissionLevel = permissionLevel;
        this.advancements = advancements;
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    @Override
    public void func_145747_a(TextComponentString component) {
        System.out.println("[" + func_70005_c_() + "] " + component.getUnformattedText());
    }

    @Override
    public boolean canUseCommand(int permissionLevel) {
        // A level given at login; Minecraft's reads it from the server's operator list.
        return permissionLevel <= this.permissionLevel;
    }
}
