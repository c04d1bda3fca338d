// Stand-in for Fabric API's FluidVariantAttributes
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_3611;

public final class FluidVariantAttributes {
    private static final Map<class_3611, FluidVariantAttributeHandler> HANDLERS = new HashMap<>();

    public static void register(class_3611 fluid, FluidVariantAttributeHandler handler) {
        HANDLERS.put(fluid, handler);
    }

    /**
     * Fluids without a handler throw NullPointerException here; Fabric API uses a default handler.
     */
    public static class_2561 getName(FluidVariant variant) {
        return HANDLERS.get(variant.getFluid()).getName(variant);
    }
}
