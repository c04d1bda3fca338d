// Stand-in for Fabric API's FullItemFluidStorage
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1792;

public class FullItemFluidStorage implements SingleSlotStorage<FluidVariant> {
    private final ContainerItemContext context;
    private final ItemVariant fullItem;
    private final class_1792 emptyItem;
    private final FluidVariant containedFluid;
    private final long containedAmount;

    public FullItemFluidStorage(ContainerItemContext context, class_1792 emptyItem, FluidVariant containedFluid, long containedAmount) {
        this.context = context;
        this.fullItem = context.getItemVariant();
        this.emptyItem = emptyItem;
        this.containedFluid = containedFluid;
        this.containedAmount = containedAmount;
    }

    @Override
    public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) {
        return 0;
    }

    // gives exactly the contained amount, or nothing
    @Override
    public long extract(FluidVariant resource, long maxAmount, TransactionContext transaction) {
        if (!isResourceBlank() && resource.equals(containedFluid) && maxAmount >= containedAmount
                && context.exchange(ItemVariant.of(emptyItem), 1, transaction) == 1) {
            return containedAmount;
        }
        return 0;
    }

    @Override
    public boolean isResourceBlank() {
        return !context.getItemVariant().equals(fullItem);
    }

    /**
     * Returns the contained fluid even once the item has changed, where Fabric API reports a blank
     * variant; check isResourceBlank first.
     */
    @Override
    public FluidVariant getResource() {
        return containedFluid;
    }

    @Override
    public long getAmount() {
        return isResourceBlank() ? 0 : containedAmount;
    }

    @Override
    public long getCapacity() {
        return containedAmount;
    }
}
