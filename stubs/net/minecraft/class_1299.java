// Stand-in for Minecraft's EntityType (1.19.2, intermediary names)
package net.minecraft;

public class class_1299<T extends class_1297> {}
