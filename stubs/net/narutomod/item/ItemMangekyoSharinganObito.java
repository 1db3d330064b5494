// Stand-in for narutomod's ItemMangekyoSharinganObito: the eye, worn as a helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemMangekyoSharinganObito {
    public static final Item helmet = new ItemDojutsu.Base("narutomod:mangekyosharinganobitohelmet", "Mangekyo Sharingan (Obito)");
}
