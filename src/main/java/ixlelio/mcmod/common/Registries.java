/*
 * Static helpers that pass an object to class_2378.method_10230, with each overload choosing a
 * different class_2378 field, and return what that call returns, which the contracts declare to be
 * the argument itself. The private constructor keeps the class from being instantiated.
 */
package ixlelio.mcmod.common;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3611;

import org.jetbrains.annotations.Contract;

public final class Registries {
    private Registries() {}

    /**
     * The overload is picked at compile time from the static type of the second argument, since
     * the bounds class_2248, class_1792 and class_3611 differ.
     */
    @Contract("_, _ -> param2")
    public static <T extends class_2248> T register(class_2960 id, T block) {
        return class_2378.method_10230(class_2378.field_11146, id, block);
    }

    @Contract("_, _ -> param2")
    public static <T extends class_2586> class_2591<T> register(class_2960 id, class_2591<T> blockEntityType) {
        return class_2378.method_10230(class_2378.field_11137, id, blockEntityType);
    }

    @Contract("_, _ -> param2")
    public static <T extends class_1792> T register(class_2960 id, T item) {
        return class_2378.method_10230(class_2378.field_11142, id, item);
    }

    @Contract("_, _ -> param2")
    public static <T extends class_1297> class_1299<T> register(class_2960 id, class_1299<T> entityType) {
        return class_2378.method_10230(class_2378.field_11145, id, entityType);
    }

    @Contract("_, _ -> param2")
    public static <T extends class_3611> T register(class_2960 id, T fluid) {
        return class_2378.method_10230(class_2378.field_11154, id, fluid);
    }

    /**
     * Only builds the type from factory and blocks; nothing is registered here, so the result goes
     * through the class_2591 register overload separately.
     */
    public static <T extends class_2586> class_2591<T> of(FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248... blocks) {
        return FabricBlockEntityTypeBuilder.create(factory, blocks).build();
    }
}
