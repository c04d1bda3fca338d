/*
 * Single-slot storage with capacity Long.MAX_VALUE that holds one resource and its amount and
 * takes part in Fabric transactions. insert and extract act only when the slot is blank or holds
 * an equal resource. Before changing state they call updateSnapshots, so an aborted transaction
 * restores the resource and amount through createSnapshot and readSnapshot. The slot counts as
 * blank once its amount reaches zero, even though the old resource stays set.
 */
package ixlelio.mcmod.common.storage;

import java.util.Objects;

import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.ResourceAmount;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 无限存储单个的{@link SingleSlotStorage}。
 *
 * @param <T> 如何识别
 */
@ApiStatus.Experimental
public class InfiniteSingleStorage<T extends TransferVariant<?>> extends SnapshotParticipant<ResourceAmount<T>> implements SingleSlotStorage<T> {

    private @Nullable T resource;
    private long amount;

    @Override
    public long insert(T resource, long maxAmount, TransactionContext transaction) {
        // A blank slot takes any resource. isResourceBlank is tested first, so getResource is not
        // reached while the resource is still null.
        if (isResourceBlank() || getResource().equals(resource)) {
            this.updateSnapshots(transaction);
            setResource(resource);
            // Accepts up to the capacity in total, so the stored amount cannot overflow.
            long inserted = Math.min(maxAmount, getCapacity() - getAmount());
            // With 10 stored and maxAmount 5, inserted is min(5, MAX_VALUE - 10) = 5 and the
            // amount becomes 15.
            setAmount(getAmount() + inserted);
            return inserted;
        }
        return 0;
    }

    @Override
    public long extract(T resource, long maxAmount, TransactionContext transaction) {
        if (!isResourceBlank() && getResource().equals(resource)) {
            this.updateSnapshots(transaction);
            // Clamped to what is stored: asking for 8 with 5 present extracts 5 and leaves 0,
            // which makes the slot blank again.
            long extracted = Math.min(maxAmount, getAmount());
            setAmount(getAmount() - extracted);
            return extracted;
        }
        return 0;
    }

    @NotNull
    @Override
    public StorageView<T> exactView(T resource) {
        // A blank slot or a different resource gets the shared empty view, so this slot's contents
        // are never shown under another resource.
        if (isResourceBlank() || !getResource().equals(resource)) {
            return BlankSingleStorage.cast();
        }
        return this;
    }

    @Override
    public boolean isResourceBlank() {
        // The zero-amount test comes first, so an empty slot with a null resource never reaches
        // getResource.
        return getAmount() == 0 || getResource().isBlank();
    }

    @NotNull
    @Override
    public T getResource() {
        // Throws NullPointerException with this message if no resource has ever been set.
        return Objects.requireNonNull(resource, "shouldn't invoke getResource when isResourceBlank");
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getCapacity() {
        // Reported as unlimited; insert fills up to this amount.
        return Long.MAX_VALUE;
    }

    @Override
    protected ResourceAmount<T> createSnapshot() {
        // the resource may still be unset while the storage is empty
        return new ResourceAmount<>(resource, getAmount());
    }

    @Override
    protected void readSnapshot(ResourceAmount<T> snapshot) {
        // Restores both fields from a snapshot made by createSnapshot, undoing changes from an
        // aborted transaction.
        setResource(snapshot.resource());
        setAmount(snapshot.amount());
    }

    /**
     * Writes the field directly without updateSnapshots, so a transaction abort does not undo
     * calls made here.
     */
    public void setResource(@NotNull T resource) {
        this.resource = resource;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

}
