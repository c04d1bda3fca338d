/*
 * Checks equipment storage obtained through LivingEntityStorage.of on a fresh entity. It covers
 * hand lookups, per-slot limits, undoing on abort, the slot order of the combined insert, and a
 * fluid fill through FluidStorage in a hand slot. JUnit makes a new instance for every test
 * method, so living and storage start out empty each time.
 */
package ixlelio.mcmod.common.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import ixlelio.mcmod.common.fluid.VirtualFluid;

class LivingEntityStorageImplTest {
    private static final ItemVariant BUCKET = ItemVariant.of(class_1802.field_8550);
    private static final ItemVariant BOTTLE = ItemVariant.of(class_1802.field_8469);
    private final class_1309 living = new class_1309();
    private final LivingEntityStorage storage = LivingEntityStorage.of(living);

    @Test
    void handsReachTheirSlots() {
        living.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8550, 2));
        living.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8469, 3));
        // class_1268.field_5808 reaches slot class_1304.field_6173, and class_1268.field_5810
        // reaches class_1304.field_6171.
        assertEquals(BUCKET, storage.get(class_1268.field_5808).getResource());
        assertEquals(BOTTLE, storage.get(class_1268.field_5810).getResource());
    }

    @Test
    void insertStopsAtMaxCountAndExtractAtWhatIsHeld() {
        SingleSlotStorage<ItemVariant> hand = storage.get(class_1268.field_5808);
        try (Transaction transaction = Transaction.openOuter()) {
            // An empty hand takes 16 of 20, the item's max count; the hand then holds BUCKET, so
            // BOTTLE is refused.
            assertEquals(16, hand.insert(BUCKET, 20, transaction));
            assertEquals(0, hand.insert(BOTTLE, 1, transaction));
            assertEquals(16, hand.extract(BUCKET, 20, transaction));
            transaction.commit();
        }
        assertTrue(living.method_6118(class_1304.field_6173).method_7960());
    }

    @Test
    void abortLeavesTheStacksAsTheyWere() {
        living.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8550, 3));
        try (Transaction transaction = Transaction.openOuter()) {
            assertEquals(2, storage.extract(BUCKET, 2, transaction));
            // Extracting 2 of 3 leaves 1 BUCKET in class_1304.field_6173, so the combined insert
            // skips that slot and puts all 5 BOTTLE into class_1304.field_6171. With no commit,
            // both changes are rolled back.
            assertEquals(5, storage.insert(BOTTLE, 5, transaction));
        }
        assertSame(class_1802.field_8550, living.method_6118(class_1304.field_6173).method_7909());
        assertEquals(3, living.method_6118(class_1304.field_6173).method_7947());
        assertTrue(living.method_6118(class_1304.field_6171).method_7960());
    }

    @Test
    void ownInsertFillsTheSlotsInOrder() {
        try (Transaction transaction = Transaction.openOuter()) {
            // 40 fills the first three slots in class_1304 order with 16, 16 and 8.
            assertEquals(40, storage.insert(BUCKET, 40, transaction));
            transaction.commit();
        }
        assertEquals(16, living.method_6118(class_1304.field_6173).method_7947());
        assertEquals(16, living.method_6118(class_1304.field_6171).method_7947());
        assertEquals(8, living.method_6118(class_1304.field_6166).method_7947());
    }

    @Test
    void heldBucketFillsThroughFluidStorage() {
        VirtualFluid fluid = new VirtualFluid.Builder().withId(new class_2960("test", "held")).buildAndRegister();
        living.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8550, 1));
        ContainerItemContext context = ContainerItemContext.ofSingleSlot(storage.get(class_1268.field_5808));
        try (Transaction transaction = Transaction.openOuter()) {
            // The full bucket goes in only when the held stack can be replaced through the hand
            // slot, which leaves the entity holding the fluid's bucket.
            assertEquals(FluidConstants.BUCKET, FluidStorage.find(context).insert(FluidVariant.of(fluid), FluidConstants.BUCKET, transaction));
            transaction.commit();
        }
        assertSame(fluid.method_15774(), living.method_6118(class_1304.field_6173).method_7909());
    }
}
