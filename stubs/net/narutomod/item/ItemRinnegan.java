// Stand-in for narutomod's ItemRinnegan: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemRinnegan {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:rinneganhelmet", "Rinnegan");
}
