// Stand-in for Minecraft's Fluid (1.19.2, intermediary names)
package net.minecraft;

public abstract class class_3611 {}
