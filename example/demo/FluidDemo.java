/*
 * Runs every registered entrypoint the way the loader would, then, for each argument, registers a
 * fluid and moves one bucket of it between a tank and a held item. The main entrypoints run first.
 * The client and rei_client entrypoints run next, but only in a client environment, and
 * fabric-datagen runs last; each run prints its class. For each argument, an InfiniteStorage tank
 * starts with two buckets, one bucket moves into the entity's held stack and then back, and after
 * each move the hand's item id and the tank amount are printed. A working run shows the tank at
 * one bucket, then at two.
 */
package demo;

import ixlelio.mcmod.common.fluid.VirtualFluid;
import ixlelio.mcmod.common.storage.InfiniteStorage;
import ixlelio.mcmod.common.storage.LivingEntityStorage;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3611;

/**
 * Does the loader's part, then, as a dependent mod would, registers a fluid per argument
 * ("namespace:path" or "namespace:path=RRGGBB") and fills and empties a bucket of it.
 */
public final class FluidDemo {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        for (ModInitializer entrypoint : loader.getEntrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
            System.out.println("main: " + entrypoint.getClass().getName());
        }
        if (loader.getEnvironmentType() == EnvType.CLIENT) {
            for (ClientModInitializer entrypoint : loader.getEntrypoints("client", ClientModInitializer.class)) {
                entrypoint.onInitializeClient();
                System.out.println("client: " + entrypoint.getClass().getName());
            }
            for (REIClientPlugin plugin : loader.getEntrypoints("rei_client", REIClientPlugin.class)) {
                // The plugin gets empty anonymous registries, so whatever it registers is not kept
                // anywhere here; this only shows that both register methods run without throwing.
                plugin.registerCategories(new CategoryRegistry() {});
                plugin.registerDisplays(new DisplayRegistry() {});
                System.out.println("rei_client: " + plugin.getClass().getName());
            }
        }
        for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
            System.out.println("fabric-datagen: " + entrypoint.getClass().getName());
        }

        for (String arg : args) {
            // For "test:oil=FFAA00", idAndTint is ["test:oil", "FFAA00"] and id is ["test",
            // "oil"]; an argument without ':' leaves id with one element and fails at id[1].
            String[] idAndTint = arg.split("=");
            String[] id = idAndTint[0].split(":");
            VirtualFluid.Builder builder = new VirtualFluid.Builder().withId(new class_2960(id[0], id[1]));
            if (idAndTint.length > 1) {
                // Parsed in base 16, so "FFAA00" becomes the tint 0xFFAA00; a non-hex value throws
                // NumberFormatException.
                builder.withTint(Integer.parseInt(idAndTint[1], 16));
            } else {
                // Without a tint the fluid is drawn from its own texture, which VirtualFluidTest
                // shows is namespace:block/path.
                builder.withCustomTexture();
            }
            FluidVariant fluid = FluidVariant.of(builder.buildAndRegister());

            // The tank gets 2 * BUCKET, 162000 droplets, in its own committed transaction, so the
            // first move can take a bucket and the tank still has some left.
            InfiniteStorage<FluidVariant, class_3611> tank = new InfiniteStorage<>();
            try (Transaction transaction = Transaction.openOuter()) {
                tank.insert(fluid, 2 * FluidConstants.BUCKET, transaction);
                transaction.commit();
            }
            // A fresh entity holds a single class_1802.field_8550 in slot class_1304.field_6173,
            // which class_1268.field_5808 reaches; the context lets fluid lookups read and replace
            // that stack.
            class_1309 living = new class_1309();
            living.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8550, 1));
            SingleSlotStorage<ItemVariant> hand = LivingEntityStorage.of(living).get(class_1268.field_5808);
            ContainerItemContext context = ContainerItemContext.ofSingleSlot(hand);

            // Filling turns the held stack into the fluid's bucket and leaves 81000 in the tank.
            // The second move must call FluidStorage.find again, because the item in the hand has
            // changed; emptying then brings the tank back to 162000.
            move(tank, FluidStorage.find(context), fluid);
            System.out.println(arg + " filled: hand holds " + idOf(hand) + ", tank holds " + tank.exactView(fluid).getAmount());
            move(FluidStorage.find(context), tank, fluid);
            System.out.println(arg + " emptied: hand holds " + idOf(hand) + ", tank holds " + tank.exactView(fluid).getAmount());
        }
    }

    private static void move(Storage<FluidVariant> from, Storage<FluidVariant> to, FluidVariant fluid) {
        try (Transaction transaction = Transaction.openOuter()) {
            // Extract runs first, so insert is offered only what was really taken, for example 0
            // from an empty source. The transaction commits only when the target took the whole
            // bucket; otherwise the try block closes it uncommitted, which aborts it and puts the
            // extracted fluid back.
            if (to.insert(fluid, from.extract(fluid, FluidConstants.BUCKET, transaction), transaction) == FluidConstants.BUCKET) {
                transaction.commit();
            }
        }
    }

    private static class_2960 idOf(SingleSlotStorage<ItemVariant> hand) {
        // Looks the held item up in class_2378.field_11142, the registry RegistriesTest checks
        // items against, so the printout shows the item's id.
        return class_2378.field_11142.method_10221(hand.getResource().getObject());
    }
}
