// Stand-in for Minecraft's ItemStack: an item, a count and a tag that is made when first set.
package net.minecraft.item;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Item.AIR, 0);
    private final Item item;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Item.AIR;
    }

    public Item func_77973_b() {
        return isEmpty() ? Item.AIR : item;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) tag = new NBTTagCompound();
        tag.setTag(key, value);
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_151001_c(String name) {
        // Replaces the whole display compound; Minecraft's keeps its other keys and sets only
        // Name.
        NBTTagCompound display = new NBTTagCompound();
        display.func_74778_a("Name", name);
        func_77983_a("display", display);
    }

    public String func_82833_r() {
        // A display tag without Name gives "" here; Minecraft's falls back to the item's name.
        if (tag != null && tag.func_74764_b("display")) return tag.getCompoundTag("display").func_74779_i("Name");
        return item.func_77653_i(this);
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.isEmpty() && item == other.item;
    }
}
