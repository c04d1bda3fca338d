// Stand-in for Fabric API's FluidVariant
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_3611;

public record FluidVariant(class_3611 getObject, class_2487 getNbt) implements TransferVariant<class_3611> {
    public static FluidVariant of(class_3611 fluid) {
        return new FluidVariant(fluid, null);
    }

    public class_3611 getFluid() {
        return getObject;
    }

    /**
     * Unregistered fluids also count as blank here, unlike Fabric API.
     */
    @Override
    public boolean isBlank() {
        return class_2378.field_11154.method_10221(getObject).equals(class_2378.field_11154.method_10137());
    }
}
