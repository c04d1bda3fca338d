// Stand-in for Minecraft's PacketByteBuf (1.19.2, intermediary names)
package net.minecraft;

import java.util.ArrayList;

/**
 * Unlike the real byte buffer, values are kept as list entries with no byte encoding.
 */
public class class_2540 extends ArrayList<Object> {}
