// Stand-in for Forge's EventPriority: the order in which subscribers are called.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
