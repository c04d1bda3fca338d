// Stand-in for Minecraft's WorldView (1.19.2, intermediary names)
package net.minecraft;

public interface class_4538 extends class_1922 {}
