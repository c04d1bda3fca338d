// Stand-in for Minecraft's Entity (1.19.2, intermediary names)
package net.minecraft;

public abstract class class_1297 {}
