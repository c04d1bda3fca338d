/*
 * Checks InfiniteStorage, which keeps a separate amount for each resource, and
 * InfiniteSingleStorage, which holds one resource at a time. Every change goes through Fabric
 * transactions, so what a test sees after the block depends on whether it committed. The resources
 * are the two ItemVariant constants A and B.
 */
package ixlelio.mcmod.common.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class InfiniteStorageTest {
    private static final ItemVariant A = ItemVariant.of(class_1802.field_8550);
    private static final ItemVariant B = ItemVariant.of(class_1802.field_8469);

    @Test
    void keepsResourcesApartAndExtractsNoMoreThanStored() {
        InfiniteStorage<ItemVariant, class_1792> storage = new InfiniteStorage<>();
        try (Transaction transaction = Transaction.openOuter()) {
            assertEquals(5, storage.insert(A, 5, transaction));
            assertEquals(3, storage.insert(B, 3, transaction));
            // Asking for 8 when 5 of A are stored returns 5, and B's 3 stays untouched.
            assertEquals(5, storage.extract(A, 8, transaction));
            transaction.commit();
        }
        // exactView still answers for a drained resource, with amount 0.
        assertEquals(0, storage.exactView(A).getAmount());
        assertEquals(3, storage.exactView(B).getAmount());
    }

    @Test
    void abortPutsResourceAndAmountBack() {
        InfiniteSingleStorage<ItemVariant> slot = new InfiniteSingleStorage<>();
        try (Transaction transaction = Transaction.openOuter()) {
            slot.insert(A, 4, transaction);
            transaction.commit();
        }
        try (Transaction transaction = Transaction.openOuter()) {
            slot.extract(A, 4, transaction);
            // Once the 4 of A are taken in this transaction the slot is empty and accepts B; the
            // try block ends without a commit, so both changes are undone.
            assertEquals(2, slot.insert(B, 2, transaction));
        }
        assertEquals(A, slot.getResource());
        assertEquals(4, slot.getAmount());
    }

    @Test
    void singleSlotRefusesAnotherResourceAndShowsItBlank() {
        InfiniteSingleStorage<ItemVariant> slot = new InfiniteSingleStorage<>();
        try (Transaction transaction = Transaction.openOuter()) {
            slot.insert(A, 1, transaction);
            assertEquals(0, slot.insert(B, 1, transaction));
            // A stored resource's view is the slot itself; any other resource gets the shared
            // BlankSingleStorage instance, which refuses both insert and extract.
            assertSame(slot, slot.exactView(A));
            StorageView<ItemVariant> absent = slot.exactView(B);
            assertSame(BlankSingleStorage.cast(), absent);
            assertEquals(0, BlankSingleStorage.<ItemVariant>cast().insert(B, 1, transaction));
            assertEquals(0, absent.extract(B, 1, transaction));
        }
    }
}
