// Stand-in for Fabric API's TransferVariant
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

public interface TransferVariant<O> {
    boolean isBlank();

    O getObject();

    class_2487 getNbt();

    default class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.put("object", getObject());
        nbt.put("tag", getNbt());
        return nbt;
    }

    default void toPacket(class_2540 buf) {
        buf.add(toNbt());
    }
}
