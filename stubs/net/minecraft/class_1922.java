// Stand-in for Minecraft's BlockView (1.19.2, intermediary names)
package net.minecraft;

public interface class_1922 {}
