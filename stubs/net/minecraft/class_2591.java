// Stand-in for Minecraft's BlockEntityType (1.19.2, intermediary names)
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;

/**
 * Unlike the real type, this only stores the factory and blocks, with no instantiate or supports
 * methods.
 */
public record class_2591<T extends class_2586>(FabricBlockEntityTypeBuilder.Factory<? extends T> factory, List<class_2248> blocks) {}
