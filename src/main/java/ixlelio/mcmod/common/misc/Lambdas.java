/*
 * Builds the per-item providers that Fabric's FluidStorage combined item lookup takes: one for a
 * full container and one for an empty one. Each returned lambda makes a new storage for every
 * ContainerItemContext it is asked about.
 */
package ixlelio.mcmod.common.misc;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.EmptyItemFluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.FullItemFluidStorage;
import net.minecraft.class_1792;
import net.minecraft.class_3611;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class Lambdas {
    private Lambdas() {}

    /**
     * For the full item: it gives exactly amount of fluid and becomes emptyItem.
     */
    @Contract(value = "_, _, _ -> new", pure = true)
    public static @NotNull FluidStorage.CombinedItemApiProvider fullProviderOf(class_1792 emptyItem, FluidVariant fluid, long amount) {
        // The captured item, fluid and amount are shared by every lookup, while each call gets its
        // own storage bound to the context it was given.
        return context -> new FullItemFluidStorage(context, emptyItem, fluid, amount);
    }

    /**
     * For the empty item: it takes exactly amount of fluid and becomes fullItem.
     */
    @Contract(value = "_, _, _ -> new", pure = true)
    public static @NotNull FluidStorage.CombinedItemApiProvider emptyProviderOf(class_1792 fullItem, class_3611 fluid, long amount) {
        // Like fullProviderOf, each lookup gets a new storage; a fill only goes through for the
        // whole amount, as VirtualFluidTest checks with BUCKET - 1.
        return context -> new EmptyItemFluidStorage(context, fullItem, fluid, amount);
    }
}
