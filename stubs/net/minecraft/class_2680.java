// Stand-in for Minecraft's BlockState (1.19.2, intermediary names)
package net.minecraft;

public record class_2680(boolean method_31709) {}
