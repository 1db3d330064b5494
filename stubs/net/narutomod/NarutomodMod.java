// Stand-in for narutomod's mod class: registers its items at preInit and subscribes its hooks at init.
package net.narutomod;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemMangekyoSharinganObito;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.item.ItemTenseigan;
import net.narutomod.procedure.ProcedureKGDistribution;

@Mod(modid = "narutomod", name = "Naruto Mod")
public class NarutomodMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        for (Item item : new Item[]{ItemSharingan.helmet, ItemMangekyoSharingan.helmet, ItemMangekyoSharinganObito.helmet,
                ItemMangekyoSharinganEternal.helmet, ItemRinnegan.helmet, ItemByakugan.helmet, ItemTenseigan.helmet}) {
            ForgeRegistries.ITEMS.register(item);
        }
        ProcedureKGDistribution.KEKKEI_GENKAI.values().forEach(ForgeRegistries.ITEMS::register);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new Chakra.PathwayPlayer.PlayerHook());
        MinecraftForge.EVENT_BUS.register(new ItemSharingan.PlayerHook());
    }
}
