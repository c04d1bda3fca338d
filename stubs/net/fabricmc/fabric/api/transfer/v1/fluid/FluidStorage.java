// Stand-in for Fabric API's FluidStorage: item fluid providers, combined on find
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1792;

public final class FluidStorage {
    private static final Map<class_1792, Event<CombinedItemApiProvider>> PROVIDERS = new HashMap<>();

    public static Event<CombinedItemApiProvider> combinedItemApiProvider(class_1792 item) {
        return PROVIDERS.computeIfAbsent(item, i -> new Event<>());
    }

    /**
     * Fabric API uses the FluidStorage.ITEM lookup; this static find keys only on the context's
     * item.
     */
    public static Storage<FluidVariant> find(ContainerItemContext context) {
        List<Storage<FluidVariant>> parts = new ArrayList<>();
        for (CombinedItemApiProvider provider : PROVIDERS.getOrDefault(context.getItemVariant().getObject(), new Event<>())) {
            Storage<FluidVariant> part = provider.find(context);
            if (part != null) {
                parts.add(part);
            }
        }
        return parts.isEmpty() ? null : new Combined(parts);
    }

    @FunctionalInterface
    public interface CombinedItemApiProvider {
        Storage<FluidVariant> find(ContainerItemContext context);
    }

    private record Combined(List<Storage<FluidVariant>> parts) implements Storage<FluidVariant> {
        /**
         * Both loops, unlike Fabric API's CombinedStorage, skip argument checks and never stop at
         * maxAmount, so later parts get zero.
         */
        @Override
        public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) {
            long moved = 0;
            for (Storage<FluidVariant> part : parts) {
                moved += part.insert(resource, maxAmount - moved, transaction);
            }
            return moved;
        }

        @Override
        public long extract(FluidVariant resource, long maxAmount, TransactionContext transaction) {
            long moved = 0;
            for (Storage<FluidVariant> part : parts) {
                moved += part.extract(resource, maxAmount - moved, transaction);
            }
            return moved;
        }

        @Override
        public Iterator<StorageView<FluidVariant>> iterator() {
            List<StorageView<FluidVariant>> views = new ArrayList<>();
            parts.forEach(part -> part.forEach(views::add));
            return views.iterator();
        }
    }
}
