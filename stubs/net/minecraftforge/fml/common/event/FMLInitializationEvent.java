// Stand-in for FML's FMLInitializationEvent: the lifecycle step after every mod's preInit.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
