/*
 * Gives each holder its own rank capability and saves it through the registered storage.
 * hasCapability and getCapability answer only for RANK_CAP. serializeNBT and deserializeNBT pass
 * the work to RANK_CAP's storage, so register must have run before any of these are used.
 */
package Privora.coremod.ranks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class RankProvider implements ICapabilitySerializable<NBTTagCompound> {
    /**
     * Forge fills this field once the capability is registered. Before that it is null, and the
     * serialization methods below would throw.
     */
    @CapabilityInject(IRank.class)
    public static final Capability<IRank> RANK_CAP = null;

    /**
     * Each provider owns a separate instance, so rank state is never shared between players.
     */
    private IRank instance = new RankCapability();

    // Registers the rank capability with its storage and factory
    public static void register() {
        CapabilityManager.INSTANCE.register(IRank.class, new RankStorage(), RankCapability::new);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, net.minecraft.util.EnumFacing facing) {
        return capability == RANK_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, net.minecraft.util.EnumFacing facing) {
        return capability == RANK_CAP ? RANK_CAP.cast(instance) : null;
    }
    @Override
    public NBTTagCompound serializeNBT() {
        return (NBTTagCompound) RANK_CAP.getStorage().writeNBT(RANK_CAP, instance, null);
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        RANK_CAP.getStorage().readNBT(RANK_CAP, instance, null, nbt);
    }

}
