// Stand-in for Minecraft's ItemGroup (1.19.2, intermediary names)
package net.minecraft;

public class class_1761 {}
