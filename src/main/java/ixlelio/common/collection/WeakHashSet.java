/*
 * A set backed by a WeakHashMap handed to MapDelegateSet, so an element can drop out once nothing
 * else holds it strongly.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.WeakHashMap;

public class WeakHashSet<E> extends MapDelegateSet<E, WeakHashMap<E, Object>> {
    public WeakHashSet() {
        super(new WeakHashMap<>());
    }

    public WeakHashSet(Collection<? extends E> init) {
        // Sizes the map from init.size() through sizeToCapacity before adding init.
        this(sizeToCapacity(init.size()));
        addAll(init);
    }

    public WeakHashSet(int initialCapacity) {
        super(new WeakHashMap<>(initialCapacity));
    }

    public WeakHashSet(int initialCapacity, float loadFactor) {
        super(new WeakHashMap<>(initialCapacity, loadFactor));
    }

    @Override
    protected WeakHashMap<E, Object> newMap(int initialCapacity) {
        return new WeakHashMap<>(initialCapacity);
    }
}
