// Stand-in for Fabric API's ItemVariant
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;

public record ItemVariant(class_1792 getObject, class_2487 getNbt) implements TransferVariant<class_1792> {
    public static ItemVariant of(class_1792 item) {
        return new ItemVariant(item, null);
    }

    public static ItemVariant of(class_1799 stack) {
        return of(stack.method_7909());
    }

    /**
     * Unregistered items also count as blank here, unlike Fabric API.
     */
    @Override
    public boolean isBlank() {
        return class_2378.field_11142.method_10221(getObject).equals(class_2378.field_11142.method_10137());
    }

    public class_1799 toStack(int count) {
        return new class_1799(getObject, count);
    }
}
