// Stand-in for Minecraft's NbtCompound (1.19.2, intermediary names)
package net.minecraft;

import java.util.HashMap;

/**
 * Unlike Minecraft's NbtCompound, which only holds NBT elements, this map accepts any Object
 * value.
 */
public class class_2487 extends HashMap<String, Object> {}
