// Stand-in for Fabric API's FluidVariantAttributeHandler
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.class_2561;

public interface FluidVariantAttributeHandler {
    /**
     * Abstract here; Fabric API gives getName a default.
     */
    class_2561 getName(FluidVariant fluidVariant);
}
