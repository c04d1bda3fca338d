// Stand-in for Minecraft's BlockPos (1.19.2, intermediary names)
package net.minecraft;

public class class_2338 {}
