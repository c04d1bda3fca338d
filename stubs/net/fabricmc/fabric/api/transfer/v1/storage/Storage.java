// Stand-in for Fabric API's Storage
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> extends Iterable<StorageView<T>> {
    long insert(T resource, long maxAmount, TransactionContext transaction);

    long extract(T resource, long maxAmount, TransactionContext transaction);

    default StorageView<T> exactView(T resource) {
        for (StorageView<T> view : this) {
            if (!view.isResourceBlank() && view.getResource().equals(resource)) {
                return view;
            }
        }
        return null;
    }
}
