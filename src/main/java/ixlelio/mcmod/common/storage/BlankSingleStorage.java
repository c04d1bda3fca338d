/*
 * An always-empty single-slot storage: it accepts and yields nothing, reports zero amount and
 * capacity, and says its resource is blank. One shared instance serves every resource type through
 * an unchecked cast. The cast holds because no method ever stores or returns a real T.
 */
package ixlelio.mcmod.common.storage;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;

/**
 * 一个空的{@link SingleSlotStorage}：任何试图存入或读出的操作都将会返回0的结果。
 *
 */
@ApiStatus.Experimental
public class BlankSingleStorage<T> implements SingleSlotStorage<T> {

    public static final BlankSingleStorage<Object> INSTANCE = new BlankSingleStorage<>();

    /**
     * Returns the shared INSTANCE typed for the caller; no new object is created.
     */
    @Contract(pure = true)
    public static <T> BlankSingleStorage<T> cast() {
        return (BlankSingleStorage<T>) INSTANCE;
    }

    @Contract(pure = true)
    @Override
    public long insert(T resource, long maxAmount, TransactionContext transaction) {
        return 0;
    }

    @Contract(pure = true)
    @Override
    public long extract(T resource, long maxAmount, TransactionContext transaction) {
        return 0;
    }

    @Contract(pure = true)
    @Override
    public boolean isResourceBlank() {
        return true;
    }

    /**
     * There is no resource to return; callers must check isResourceBlank, which here is always
     * true, before calling this.
     */
    @Contract(pure = true, value = "->fail")
    @Override
    public T getResource() {
        throw new UnsupportedOperationException();
    }

    @Contract(pure = true)
    @Override
    public long getAmount() {
        return 0;
    }

    @Contract(pure = true)
    @Override
    public long getCapacity() {
        return 0;
    }

}
