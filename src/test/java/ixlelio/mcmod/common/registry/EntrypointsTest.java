/*
 * Checks that the loader finds exactly one entrypoint of the expected class under each of the
 * main, client, fabric-datagen and rei_client keys. Each entrypoint's setup methods are then
 * called, so an exception in any of them fails the test. As in FluidDemo, the REI plugin gets
 * empty anonymous registries.
 */
package ixlelio.mcmod.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class EntrypointsTest {

    @Test
    void eachEntrypointIsFoundUnderItsKeyAndRuns() {
        FabricLoader loader = FabricLoader.getInstance();
        only(loader.getEntrypoints("main", ModInitializer.class), MyModInitializer.class).onInitialize();
        only(loader.getEntrypoints("client", ClientModInitializer.class), MyClientModInitializer.class).onInitializeClient();
        only(loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class), MyDataGeneratorEntrypoint.class)
                .onInitializeDataGenerator(new FabricDataGenerator());
        REIClientPlugin plugin = only(loader.getEntrypoints("rei_client", REIClientPlugin.class), MyREIClientPlugin.class);
        plugin.registerCategories(new CategoryRegistry() {});
        plugin.registerDisplays(new DisplayRegistry() {});
    }

    /**
     * Compares the exact class through getClass, so a subclass of expected fails too; finding
     * anything other than one entrypoint fails the size check first.
     */
    private static <T> T only(List<T> found, Class<? extends T> expected) {
        assertEquals(1, found.size());
        assertEquals(expected, found.get(0).getClass());
        return found.get(0);
    }
}
