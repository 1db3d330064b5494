/*
 * Sets up the mod. Pre-initialisation registers the client-bound S2CColour message, syncs the
 * config, calls RankProvider.register and subscribes four handler classes to the Forge event bus.
 * When a server starts, it loads ranks from the server's world and then registers five server
 * commands. A nested subscriber adds the amaterasuticks boolean game rule to each world that loads
 * without it.
 */
package Privora;

import Privora.BingoBookMerge.EyeBindCmd;
import Privora.BingoBookMerge.RerollCmd;
import Privora.coremod.AHZNBSTweaksConfig;
import Privora.coremod.chakracolor.ChakraColorCommands;
import Privora.coremod.handlers.BattleXPCapHandler;
import Privora.coremod.networking.S2CColour;
import Privora.coremod.ranks.CommandRank;
import Privora.coremod.ranks.CommandSetMyRank;
import Privora.coremod.ranks.RankDeathHandler;
import Privora.coremod.ranks.RankEventHandler;
import Privora.coremod.ranks.RankJoinHandler;
import Privora.coremod.ranks.RankManager;
import Privora.coremod.ranks.RankProvider;

import net.minecraft.world.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = AHZNBSTweaks.MODID, name = AHZNBSTweaks.NAME, version = AHZNBSTweaks.VERSION, dependencies = "required-after:narutomod; after:patchouli")
public class AHZNBSTweaks
{
    public static final String MODID = "ahznbstweaks";
    public static final String NAME = "AHZNBS Tweaks";
    public static final String VERSION = "1.7";
    /**
     * One channel named after the mod id, shared by all code that sends S2CColour. It exists
     * before preInit registers messages on it.
     */
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Discriminator 1 identifies S2CColour on this channel, so any other message added to
        // INSTANCE needs a different id. The handler is registered for the client side only.
        INSTANCE.registerMessage(S2CColour.ColourHandler.class, S2CColour.class, 1, Side.CLIENT);
        AHZNBSTweaksConfig.syncConfig(event);
        RankProvider.register();
        // Passing classes rather than instances subscribes only their static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(BattleXPCapHandler.class);
        MinecraftForge.EVENT_BUS.register(RankEventHandler.class);
        MinecraftForge.EVENT_BUS.register(RankDeathHandler.class);
        MinecraftForge.EVENT_BUS.register(RankJoinHandler.class);
    }
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
    }
    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event)
    {
        // Ranks are loaded, from the world that func_130014_f_ returns for this server, before any
        // command is registered.
        RankManager.loadRanks(event.getServer().func_130014_f_());
        event.registerServerCommand(new CommandRank());
        event.registerServerCommand(new CommandSetMyRank());
        event.registerServerCommand(new EyeBindCmd());
        event.registerServerCommand(new ChakraColorCommands());
        event.registerServerCommand(new RerollCmd());
    }

    @Mod.EventBusSubscriber
    public static class AmaterasuGameRule
    {
        @SubscribeEvent
        public static void creategamerule(WorldEvent.Load event)
        {
            // The rule is defined only when it is missing, so a value already saved with the world
            // is not reset to false on each load.
            if(!(event.getWorld().func_82736_K().func_82765_e("amaterasuticks")))
            {
                event.getWorld().func_82736_K().func_180262_a("amaterasuticks","false", GameRules.ValueType.BOOLEAN_VALUE);
            }
        }
    }

}
