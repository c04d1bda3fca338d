// Stand-in for Minecraft's FlowableFluid (1.19.2, intermediary names)
package net.minecraft;

public abstract class class_3609 extends class_3611 {}
