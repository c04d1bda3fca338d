// Stand-in for Minecraft's FluidState (1.19.2, intermediary names)
package net.minecraft;

/**
 * Empty here, unlike Minecraft's FluidState, which carries its fluid and properties.
 */
public class class_3610 {}
