/*
 * Item storage view of a living entity: one single-slot storage per equipment slot, reached
 * through get or getSlots. The static of method builds the default implementation for a given
 * entity.
 */
package ixlelio.mcmod.common.storage;

import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public interface LivingEntityStorage extends Storage<ItemVariant> {

    @Contract("_ -> new")
    static @NotNull LivingEntityStorage of(class_1309 living) {
        return new LivingEntityStorageImpl(living);
    }

    SingleSlotStorage<ItemVariant> get(@NotNull class_1304 slot);

    Map<class_1304, SingleSlotStorage<ItemVariant>> getSlots();

    class_1309 getLiving();

    default SingleSlotStorage<ItemVariant> get(@NotNull class_1268 hand) {
        // Hand field_5808 maps to slot field_6173; any other hand maps to field_6171.
        return get(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

}
