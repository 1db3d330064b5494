// Stand-in for narutomod's ItemMangekyoSharingan: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemMangekyoSharingan {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:mangekyosharinganhelmet", "Mangekyo Sharingan");
}
