/*
 * Exposes a living entity's equipment as item storage, with one SlotStorage per class_1304 value.
 * Each slot reads and writes the entity's stack directly through method_6118 and method_5673 and
 * keeps no copy of its own. The combined insert and extract walk those slots in enum order. Every
 * slot joins the Fabric transaction through SnapshotParticipant, so an aborted transaction puts
 * each touched stack back. get and getSlots hand out the same slot objects, built once in the
 * constructor.
 */
package ixlelio.mcmod.common.storage;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * 生物装备栏的{@link LivingEntityStorage}：每个装备槽一个{@link SingleSlotStorage}。
 */
public class LivingEntityStorageImpl implements LivingEntityStorage {

    /**
     * Every slot read and write goes straight to this entity, so a change made to it outside a
     * transaction shows up at once.
     */
    private final class_1309 living;
    /**
     * In class_1304 order, so insert and extract go over the slots in that order.
     */
    private final Map<class_1304, SingleSlotStorage<ItemVariant>> slots = new EnumMap<>(class_1304.class);

    public LivingEntityStorageImpl(class_1309 living) {
        this.living = living;
        for (class_1304 slot : class_1304.values()) {
            // Every class_1304 value gets a slot here, so get never returns null for one of them.
            slots.put(slot, new SlotStorage(slot));
        }
    }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long inserted = 0;
        for (SingleSlotStorage<ItemVariant> slot : slots.values()) {
            // Each slot is offered only what is still wanted. Inserting 40 of an item with max
            // count 16 into empty slots gives 16, then offers 24 and takes 16, then offers 8;
            // later slots are offered 0 and take nothing.
            inserted += slot.insert(resource, maxAmount - inserted, transaction);
        }
        return inserted;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long extracted = 0;
        for (SingleSlotStorage<ItemVariant> slot : slots.values()) {
            // Same walk as insert; a slot holding another item or nothing returns 0, and the next
            // slot is tried.
            extracted += slot.extract(resource, maxAmount - extracted, transaction);
        }
        return extracted;
    }

    @NotNull
    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        // Iterates a copy of the slot list, so the iterator cannot remove anything, although the
        // slots it yields are the live ones.
        return List.<StorageView<ItemVariant>>copyOf(slots.values()).iterator();
    }

    @Override
    public SingleSlotStorage<ItemVariant> get(@NotNull class_1304 slot) {
        return slots.get(slot);
    }

    @Override
    public Map<class_1304, SingleSlotStorage<ItemVariant>> getSlots() {
        // A read-only view: callers can reach every slot but cannot replace or drop one.
        return Collections.unmodifiableMap(slots);
    }

    @Override
    public class_1309 getLiving() {
        return living;
    }

    /**
     * The entity's stack in one slot. A snapshot is a copy of that stack, so an aborted
     * transaction equips it again.
     */
    private class SlotStorage extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
        private final class_1304 slot;

        private SlotStorage(class_1304 slot) {
            this.slot = slot;
        }

        private class_1799 getStack() {
            return living.method_6118(slot);
        }

        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            class_1799 stack = getStack();
            // An empty slot takes any non-blank item; a filled slot takes only the same variant,
            // so a different item, or the same item with other data, is refused.
            if (resource.isBlank() || !stack.method_7960() && !resource.equals(ItemVariant.of(stack))) {
                return 0;
            }
            int count = stack.method_7960() ? 0 : stack.method_7947();
            // Fills up to the item's max count, for example 16 for a bottle.
            long inserted = Math.min(maxAmount, resource.getObject().method_7882() - count);
            // This also catches a full slot and a zero or negative maxAmount; returning before
            // updateSnapshots keeps a refused insert out of the transaction.
            if (inserted <= 0) {
                return 0;
            }
            // Must come before the stack is replaced, or an abort would restore the already
            // changed stack.
            updateSnapshots(transaction);
            // The int cast stays in range because inserted is at most the item's max count minus
            // count.
            living.method_5673(slot, resource.toStack((int) (count + inserted)));
            return inserted;
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            class_1799 stack = getStack();
            if (stack.method_7960() || !resource.equals(ItemVariant.of(stack))) {
                return 0;
            }
            // Taking the whole count makes toStack build a zero-sized stack, which the slot then
            // reports as empty.
            long extracted = Math.min(maxAmount, stack.method_7947());
            if (extracted <= 0) {
                return 0;
            }
            updateSnapshots(transaction);
            living.method_5673(slot, resource.toStack((int) (stack.method_7947() - extracted)));
            return extracted;
        }

        @Override
        public boolean isResourceBlank() {
            return getStack().method_7960();
        }

        @Override
        public ItemVariant getResource() {
            return ItemVariant.of(getStack());
        }

        @Override
        public long getAmount() {
            return isResourceBlank() ? 0 : getStack().method_7947();
        }

        @Override
        public long getCapacity() {
            // Follows whatever item is in the slot, so the capacity changes when a different item
            // is put in.
            return getResource().getObject().method_7882();
        }

        @Override
        protected class_1799 createSnapshot() {
            return getStack().method_7972();
        }

        @Override
        protected void readSnapshot(class_1799 snapshot) {
            living.method_5673(slot, snapshot);
        }
    }
}
