// Stand-in for Minecraft's NBTTagLong: one long value.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase {
    public final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }
}
