// Stand-in for FML's FMLPreInitializationEvent: the first lifecycle step of each mod.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
