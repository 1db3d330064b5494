// Stand-in for Minecraft's EntityPlayer: a named player with an inventory and experience levels.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public int field_71068_ca;
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        // An offline server's UUID: the same name always gets the same one.
        entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public ItemStack func_184614_ca() {
        return field_71071_by.field_70462_a.get(0);
    }

    public ItemStack func_184592_cb() {
        return field_71071_by.offHandInventory.get(0);
    }
}
