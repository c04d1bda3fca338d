// Stand-in for Fabric API's ContainerItemContext
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public final class ContainerItemContext {
    private final SingleSlotStorage<ItemVariant> slot;

    private ContainerItemContext(SingleSlotStorage<ItemVariant> slot) {
        this.slot = slot;
    }

    public static ContainerItemContext ofSingleSlot(SingleSlotStorage<ItemVariant> slot) {
        return new ContainerItemContext(slot);
    }

    public ItemVariant getItemVariant() {
        return slot.getResource();
    }

    // swaps up to maxAmount items of the slot for newVariant, all or nothing
    public long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
        // Unlike Fabric API's exchange, this one does not first check newVariant and maxAmount, so
        // a blank variant or a negative amount gives no exception.
        try (Transaction nested = Transaction.openNested(transaction)) {
            long taken = slot.extract(getItemVariant(), maxAmount, nested);
            if (taken > 0 && slot.insert(newVariant, taken, nested) == taken) {
                nested.commit();
                return taken;
            }
            return 0;
        }
    }
}
