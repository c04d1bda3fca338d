// Stand-in for Fabric API's EmptyItemFluidStorage
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import java.util.Collections;
import java.util.Iterator;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1792;
import net.minecraft.class_3611;

public class EmptyItemFluidStorage implements Storage<FluidVariant> {
    private final ContainerItemContext context;
    private final ItemVariant emptyItem;
    private final class_1792 fullItem;
    private final class_3611 insertableFluid;
    private final long insertableAmount;

    public EmptyItemFluidStorage(ContainerItemContext context, class_1792 fullItem, class_3611 insertableFluid, long insertableAmount) {
        this.context = context;
        this.emptyItem = context.getItemVariant();
        this.fullItem = fullItem;
        this.insertableFluid = insertableFluid;
        this.insertableAmount = insertableAmount;
    }

    // takes exactly the insertable amount, or nothing
    @Override
    public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) {
        // Fluid variants carrying NBT never match here, since equality with the NBT-free variant
        // is required; Fabric API compares only the fluid.
        if (context.getItemVariant().equals(emptyItem) && resource.equals(FluidVariant.of(insertableFluid)) && maxAmount >= insertableAmount
                && context.exchange(ItemVariant.of(fullItem), 1, transaction) == 1) {
            return insertableAmount;
        }
        return 0;
    }

    @Override
    public long extract(FluidVariant resource, long maxAmount, TransactionContext transaction) {
        return 0;
    }

    // an empty item holds no fluid to show
    @Override
    public Iterator<StorageView<FluidVariant>> iterator() {
        return Collections.emptyIterator();
    }
}
