/*
 * Checks Registries.register for blocks, items, entity types and fluids: each overload returns its
 * argument and files it in the matching class_2378 registry under the given id. The same ID serves
 * every kind, which works because each registry keeps its own ids. A second test builds a block
 * entity type with Registries.of and registers it the same way.
 */
package ixlelio.mcmod.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import ixlelio.mcmod.common.fluid.VirtualFluid;

class RegistriesTest {
    /**
     * Shared by both tests; each registry gets at most one object under it.
     */
    private static final class_2960 ID = new class_2960("test", "registered");

    @Test
    void eachOverloadFilesWhatItRegistersUnderItsIdInItsRegistry() {
        class_2248 block = new class_2248();
        assertSame(block, Registries.register(ID, block));
        assertEquals(ID, class_2378.field_11146.method_10221(block));
        class_1792 item = new class_1792(new FabricItemSettings());
        assertSame(item, Registries.register(ID, item));
        assertEquals(ID, class_2378.field_11142.method_10221(item));
        class_1299<class_1309> entityType = new class_1299<>();
        assertSame(entityType, Registries.register(ID, entityType));
        assertEquals(ID, class_2378.field_11145.method_10221(entityType));
        VirtualFluid fluid = new VirtualFluid(class_1802.field_8550, class_1802.field_8469);
        assertSame(fluid, Registries.register(ID, fluid));
        assertEquals(ID, class_2378.field_11154.method_10221(fluid));
    }

    @Test
    void ofBuildsABlockEntityTypeForItsBlocksThatRegisterFiles() {
        class_2248 block = new class_2248();
        // type.blocks() must list exactly the blocks passed to of.
        class_2591<class_2586> type = Registries.of((pos, state) -> new class_2586(), block);
        assertEquals(List.of(block), type.blocks());
        assertSame(type, Registries.register(ID, type));
        assertEquals(ID, class_2378.field_11137.method_10221(type));
    }
}
