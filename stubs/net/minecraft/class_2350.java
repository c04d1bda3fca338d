// Stand-in for Minecraft's Direction (1.19.2, intermediary names)
package net.minecraft;

public enum class_2350 {}
