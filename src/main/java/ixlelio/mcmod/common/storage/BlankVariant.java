/*
 * A blank transfer variant with no object and no NBT, shared as one instance. cast re-types that
 * instance for any variant type by going through the wildcard type. Serializing it gives an empty
 * compound, and it writes nothing to a packet.
 */
package ixlelio.mcmod.common.storage;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 一个空的变体
 *
 */
@ApiStatus.Experimental
public final class BlankVariant implements TransferVariant<Object> {

    public static final BlankVariant INSTANCE = new BlankVariant();

    @Contract(pure = true)
    public static <T> TransferVariant<T> cast() {
        return (TransferVariant<T>) (TransferVariant<?>) INSTANCE;
    }

    @Contract(pure = true)
    @Override
    public boolean isBlank() {
        return true;
    }

    /**
     * Null is the only result, matching isBlank being always true.
     */
    @Contract(pure = true, value = "->null")
    @Nullable
    @Override
    public Object getObject() {
        return null;
    }

    @Contract(pure = true, value = "->null")
    @Nullable
    @Override
    public class_2487 getNbt() {
        return null;
    }

    /**
     * Each call builds a fresh, empty compound rather than sharing one.
     */
    @Contract(value = " -> new", pure = true)
    @NotNull
    @Override
    public class_2487 toNbt() {
        return new class_2487();
    }

    @Contract(pure = true)
    @Override
    public void toPacket(class_2540 buf) {

    }

}
