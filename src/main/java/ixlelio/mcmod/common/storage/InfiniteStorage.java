/*
 * Multi-resource storage that keeps one slot per distinct variant in a map and creates an
 * InfiniteSingleStorage the first time a variant is looked up. insert and extract both go through
 * exactView. Because of that, even an extract for a variant never seen before adds an empty slot
 * to the map. Iteration walks a copy of the slots.
 */
package ixlelio.mcmod.common.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * 无限存储多个的{@link Storage}。
 *
 * @param <T> 如何识别
 */
@ApiStatus.Experimental
public class InfiniteStorage<T extends TransferVariant<O>, O> implements Storage<T> {

    private Map<T, SingleSlotStorage<T>> map = new HashMap<>();

    @Override
    public long insert(T resource, long maxAmount, TransactionContext transaction) {
        return exactView(resource).insert(resource, maxAmount, transaction);
    }

    @Override
    public long extract(T resource, long maxAmount, TransactionContext transaction) {
        return exactView(resource).extract(resource, maxAmount, transaction);
    }

    @NotNull
    @Override
    public Iterator<StorageView<T>> iterator() {
        /*
        不能直接返回values的迭代器，否则在遍历的过程中如果调用了exactView就会出错
         */
        return List.<StorageView<T>>copyOf(getMap().values()).iterator();
    }

    @NotNull
    @Override
    public SingleSlotStorage<T> exactView(T resource) {
        // Lookup uses the variant's equals and hashCode; a new slot starts with no resource and
        // zero amount.
        SingleSlotStorage<T> slot = getMap().get(resource);
        if (slot == null) {
            slot = new InfiniteSingleStorage<>();
            getMap().put(resource, slot);
        }
        return slot;
    }

    public Map<T, SingleSlotStorage<T>> getMap() {
        return map;
    }

    /**
     * Replaces the backing map; later lookups, inserts and iteration all use the given map.
     */
    public void setMap(Map<T, SingleSlotStorage<T>> map) {
        this.map = map;
    }

}
