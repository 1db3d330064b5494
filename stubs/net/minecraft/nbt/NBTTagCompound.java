// Stand-in for Minecraft's NBTTagCompound: a typed map; a missing key reads 0, "" or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new HashMap<>();

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public void setTag(String key, NBTBase value) {
        map.put(key, value);
    }

    public NBTBase getTag(String key) {
        // Only values stored with setTag come back; a number, string or boolean from the other
        // setters makes this cast throw, where Minecraft's returns its tag.
        return (NBTBase) map.get(key);
    }

    public NBTTagCompound getCompoundTag(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        map.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public String func_74779_i(String key) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : "";
    }

    private Number number(String key) {
        Object v = map.get(key);
        if (v instanceof NBTTagLong) v = ((NBTTagLong) v).data;
        return v instanceof Number ? (Number) v : 0;
    }
}
