// Stand-in for Fabric API's SimpleFluidRenderHandler (keeps its textures and tint; draws nothing)
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

public record SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, int tint) implements FluidRenderHandler {
    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture) {
        this(stillTexture, flowingTexture, -1);
    }

    /**
     * Fabric API's coloredWater also sets the water overlay texture, which this record has no
     * field for.
     */
    public static SimpleFluidRenderHandler coloredWater(int tint) {
        return new SimpleFluidRenderHandler(new class_2960("minecraft", "block/water_still"), new class_2960("minecraft", "block/water_flow"), tint);
    }
}
