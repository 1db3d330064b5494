/*
 * Converts rank state to and from an NBT compound with three keys: RankName, RankValue and
 * receivedStarterRank. writeNBT and readNBT must use the same key names, or saved ranks load as
 * defaults.
 */
package Privora.coremod.ranks;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class RankStorage implements Capability.IStorage<IRank> {
    @Override
    @Nullable
    public NBTBase writeNBT(Capability<IRank> capability, IRank instance, EnumFacing side) {
        NBTTagCompound tag = new NBTTagCompound();

        tag.func_74778_a("RankName", instance.getRank());
        tag.func_74768_a("RankValue", instance.getValue());
        tag.func_74757_a("receivedStarterRank", instance.hasReceivedStarterRank());
        return tag;
    }

    @Override
    public void readNBT(Capability<IRank> capability, IRank instance, EnumFacing side, NBTBase nbt) {
        // Any tag that is not a compound is ignored, and the instance is left exactly as it was.
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound compound = (NBTTagCompound) nbt;
            instance.setRank(compound.func_74779_i("RankName"));
            instance.setValue(compound.func_74762_e("RankValue"));
            instance.setReceivedStarterRank(compound.func_74767_n("receivedStarterRank"));
        }
    }

}
