// Stand-in for narutomod's ItemMangekyoSharinganEternal: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemMangekyoSharinganEternal {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:mangekyosharinganeternalhelmet", "Eternal Mangekyo Sharingan");
}
