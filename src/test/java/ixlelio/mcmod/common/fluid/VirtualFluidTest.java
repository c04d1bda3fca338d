/*
 * Checks VirtualFluid.Builder end to end. It covers the ids given to the fluid, its bucket and its
 * bottle, the translation key, and which items fill and empty through Fabric's FluidStorage. It
 * also covers the error for a missing id and which client render settings are registered. Most
 * tests go through move, which puts one item in a fresh entity's class_1268.field_5808 slot, runs
 * a fill or an empty in a committed transaction and returns what the slot holds afterwards. A
 * registration made without the fabric.env property gets the client render handler and layer.
 */
package ixlelio.mcmod.common.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ixlelio.mcmod.common.Registries;
import ixlelio.mcmod.common.storage.LivingEntityStorage;

import static net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants.BOTTLE;
import static net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants.BUCKET;

class VirtualFluidTest {

    @AfterEach
    void backToClient() {
        // Without this, the server setting from one test would leak into later registrations, and
        // they would get no render handler or layer.
        System.clearProperty("fabric.env");
    }

    @Test
    void buildAndRegisterFilesTheFluidItsBucketAndBottle() {
        VirtualFluid fluid = register("a/b");
        // Bucket and bottle ids add _bucket and _bottle to the fluid's path in the same namespace,
        // so "a/b" gives "a/b_bucket" and "a/b_bottle".
        assertEquals(new class_2960("test", "a/b"), class_2378.field_11154.method_10221(fluid));
        assertEquals(new class_2960("test", "a/b_bucket"), class_2378.field_11142.method_10221(fluid.method_15774()));
        assertEquals(new class_2960("test", "a/b_bottle"), class_2378.field_11142.method_10221(fluid.getBottle()));
        // The generated bucket's method_7858() is class_1802.field_8550, the same item that fills
        // into it in the other tests.
        assertSame(class_1802.field_8550, fluid.method_15774().method_7858());
        // The key joins "fluid", the namespace and the path with dots, and the slash in the path
        // becomes a dot too.
        assertEquals("fluid.test.a.b", VirtualFluid.getTranslationKey(fluid));
        assertEquals(class_2561.method_43471("fluid.test.a.b"), FluidVariantAttributes.getName(FluidVariant.of(fluid)));
    }

    @Test
    void bucketAndBottleFillWithEitherFluidAndEmptyBack() {
        VirtualFluid honey = register("honey");
        VirtualFluid oil = register("oil");
        // One class_1802.field_8550 fills into honey's bucket and also into oil's, so registering
        // oil after honey does not stop that item from taking honey.
        assertSame(honey.method_15774(), move(class_1802.field_8550, honey, BUCKET, true));
        assertSame(oil.method_15774(), move(class_1802.field_8550, oil, BUCKET, true));
        assertSame(oil.getBottle(), move(class_1802.field_8469, oil, BOTTLE, true));
        assertSame(class_1802.field_8550, move(oil.method_15774(), oil, BUCKET, false));
        assertSame(class_1802.field_8469, move(honey.getBottle(), honey, BOTTLE, false));
    }

    @Test
    void wrongAmountOrFluidIsRefusedAndTheItemStays() {
        VirtualFluid honey = register("sticky");
        VirtualFluid oil = register("slick");
        // BUCKET - 1 is refused both ways, since a fill or an empty must move exactly the
        // container's amount; move then checks that 0 moved and the item is unchanged.
        assertSame(class_1802.field_8550, move(class_1802.field_8550, honey, BUCKET - 1, true));
        assertSame(honey.method_15774(), move(honey.method_15774(), honey, BUCKET - 1, false));
        // Emptying honey's bucket as oil moves nothing.
        assertSame(honey.method_15774(), move(honey.method_15774(), oil, BUCKET, false));
    }

    @Test
    void registeredBucketAndBottleKeepTheirIdsAndWork() {
        class_1792 bucket = Registries.register(new class_2960("test", "tin_can"), new class_1792(new FabricItemSettings().maxCount(1)));
        class_1792 bottle = Registries.register(new class_2960("test", "flask"), new class_1792(new FabricItemSettings()));
        // The items passed to withBucket and withBottle are already registered; as the next two
        // asserts show, buildAndRegister does not file them again under other ids.
        VirtualFluid fluid = new VirtualFluid.Builder().withId(new class_2960("test", "kept")).withBucket(bucket).withBottle(bottle).buildAndRegister();
        assertEquals(new class_2960("test", "tin_can"), class_2378.field_11142.method_10221(bucket));
        assertEquals(new class_2960("test", "flask"), class_2378.field_11142.method_10221(bottle));
        assertSame(bucket, move(class_1802.field_8550, fluid, BUCKET, true));
        assertSame(class_1802.field_8550, move(bucket, fluid, BUCKET, false));
        assertSame(bottle, move(class_1802.field_8469, fluid, BOTTLE, true));
        assertSame(class_1802.field_8469, move(bottle, fluid, BOTTLE, false));
    }

    @Test
    void airBucketIsNeitherRegisteredNorGivenProviders() {
        // With class_1802.field_8162 as the bucket, class_1802.field_8550 does not fill with this
        // fluid and stays unchanged; the next assert shows that field_8162's id is minecraft:air.
        // The generated bottle still fills.
        VirtualFluid fluid = new VirtualFluid.Builder().withId(new class_2960("test", "dry")).withBucket(class_1802.field_8162).buildAndRegister();
        assertEquals(new class_2960("minecraft", "air"), class_2378.field_11142.method_10221(class_1802.field_8162));
        assertSame(class_1802.field_8550, move(class_1802.field_8550, fluid, BUCKET, true));
        assertSame(fluid.getBottle(), move(class_1802.field_8469, fluid, BOTTLE, true));
    }

    @Test
    void buildAndRegisterWithoutIdFails() {
        // The message is asserted word for word, so changing its text in buildAndRegister breaks
        // this test.
        assertEquals("id cannot be null when invoke buildAndRegister",
                assertThrows(NullPointerException.class, () -> new VirtualFluid.Builder().buildAndRegister()).getMessage());
    }

    @Test
    void onlyTheClientGetsRenderHandlersAndTheTranslucentLayer() {
        VirtualFluid tinted = new VirtualFluid.Builder().withId(new class_2960("test", "tinted")).withTint(0xFFAA00).buildAndRegister();
        // A tinted fluid gets a SimpleFluidRenderHandler with the given tint 0xFFAA00, and its
        // fluid layer is the one class_1921.method_23583() returns.
        assertEquals(0xFFAA00, ((SimpleFluidRenderHandler) FluidRenderHandlerRegistry.INSTANCE.get(tinted)).tint());
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getFluidLayer(tinted));
        VirtualFluid textured = new VirtualFluid.Builder().withId(new class_2960("test", "textured")).withCustomTexture().buildAndRegister();
        // withCustomTexture uses namespace:block/path as both the still and the flowing texture.
        class_2960 texture = new class_2960("test", "block/textured");
        assertEquals(new SimpleFluidRenderHandler(texture, texture), FluidRenderHandlerRegistry.INSTANCE.get(textured));

        // From here on, registrations count as server ones and get neither a render handler nor a
        // fluid layer; backToClient resets this afterwards.
        System.setProperty("fabric.env", "server");
        VirtualFluid server = register("server");
        assertNull(FluidRenderHandlerRegistry.INSTANCE.get(server));
        assertNull(BlockRenderLayerMap.INSTANCE.getFluidLayer(server));
    }

    private static VirtualFluid register(String path) {
        return new VirtualFluid.Builder().withId(new class_2960("test", path)).buildAndRegister();
    }

    // fills or empties the held item; exactly amount moves when the item changes, none otherwise
    private static class_1792 move(class_1792 held, VirtualFluid fluid, long amount, boolean fill) {
        class_1309 living = new class_1309();
        living.method_5673(class_1304.field_6173, new class_1799(held, 1));
        Storage<FluidVariant> storage = FluidStorage.find(ContainerItemContext.ofSingleSlot(LivingEntityStorage.of(living).get(class_1268.field_5808)));
        long moved = 0;
        try (Transaction transaction = Transaction.openOuter()) {
            // With no provider for the held item the storage is null, which counts as moving
            // nothing.
            if (storage != null) {
                moved = fill ? storage.insert(FluidVariant.of(fluid), amount, transaction) : storage.extract(FluidVariant.of(fluid), amount, transaction);
            }
            // Committed even when nothing moved, because a refused insert or extract leaves
            // nothing to undo.
            transaction.commit();
        }
        class_1792 now = living.method_6118(class_1304.field_6173).method_7909();
        assertEquals(now == held ? 0 : amount, moved);
        return now;
    }
}
