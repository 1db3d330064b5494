// Stand-in for narutomod's ItemTenseigan: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemTenseigan {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:tenseiganhelmet", "Tenseigan");
}
