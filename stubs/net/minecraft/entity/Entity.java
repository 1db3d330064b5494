// Stand-in for Minecraft's Entity: world, position, age, UUID, riding, and Forge's entity data and capabilities.
package net.minecraft.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICommandSender {
    public World field_70170_p;
    public int field_70173_aa;
    public double posX, posY, posZ;
    public boolean isDead;
    protected UUID entityUniqueID = UUID.randomUUID();
    private Entity ridingEntity;
    private NBTTagCompound entityData = new NBTTagCompound();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public void func_70106_y() {
        isDead = true;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    /**
     * Only sets the mount; Minecraft's startRiding checks whether riding is allowed, adds this
     * entity to the mount's passengers and returns whether it worked.
     */
    public void startRiding(Entity entity) {
        ridingEntity = entity;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            if (provider.hasCapability(capability, facing)) return provider.getCapability(capability, facing);
        }
        return null;
    }

    /** The entity's saved NBT: Forge's entity data and each serializable capability. */
    public NBTTagCompound writeToNBT() {
        // Saves only Forge's two tags; Minecraft's also writes position, UUID, age and the rest.
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagCompound caps = new NBTTagCompound();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable) caps.setTag(key.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
        });
        tag.setTag("ForgeData", entityData);
        tag.setTag("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void readFromNBT(NBTTagCompound tag) {
        entityData = tag.getCompoundTag("ForgeData");
        NBTTagCompound caps = tag.getCompoundTag("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable && caps.func_74764_b(key.toString())) ((ICapabilitySerializable<NBTTagCompound>) provider).deserializeNBT(caps.getCompoundTag(key.toString()));
        });
    }

    @Override
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    @Override
    public void func_145747_a(TextComponentString component) {
    }

    @Override
    public boolean canUseCommand(int permissionLevel) {
        return false;
    }

    @Override
    public Entity func_174793_f() {
        return this;
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }

    @Override
    public BlockPos func_180425_c() {
        // No offset; Minecraft's adds 0.5 to the height before rounding to a block.
        return new BlockPos(posX, posY, posZ);
    }
}
