// Stand-in for narutomod's ItemByakugan: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemByakugan {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:byakuganhelmet", "Byakugan");
}
