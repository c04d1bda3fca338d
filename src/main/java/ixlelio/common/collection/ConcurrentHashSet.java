/*
 * A set backed by a ConcurrentHashMap<E,Object> handed to MapDelegateSet, which serializes itself
 * by hand. The load factor and concurrency level are kept in fields so writeExternal can store
 * them and readExternal can rebuild the map with the same settings.
 */
package ixlelio.common.collection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentHashSet<E> extends MapDelegateSet<E, ConcurrentHashMap<E, Object>> implements Externalizable {
    private float loadFactor;
    private int concurrencyLevel;

    /**
     * Externalizable needs this public no-arg constructor; readExternal then replaces its default
     * map.
     */
    public ConcurrentHashSet() {
        this(16);
    }

    public ConcurrentHashSet(Collection<? extends E> init) {
        this(sizeToCapacity(init.size()));
        addAll(init);
    }

    public ConcurrentHashSet(int initialCapacity) {
        this(initialCapacity, 0.75f, 1);
    }

    public ConcurrentHashSet(int initialCapacity, float loadFactor) {
        this(initialCapacity, loadFactor, 1);
    }

    public ConcurrentHashSet(int initialCapacity, float loadFactor, int concurrencyLevel) {
        super(new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel));
        this.loadFactor = loadFactor;
        this.concurrencyLevel = concurrencyLevel;
    }

    /**
     * Passes only the capacity, so maps made here use the ConcurrentHashMap defaults, not the
     * stored loadFactor and concurrencyLevel.
     */
    @Override
    protected ConcurrentHashMap<E, Object> newMap(int initialCapacity) {
        return new ConcurrentHashMap<>(initialCapacity);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(delegate.size());
        out.writeFloat(loadFactor);
        out.writeInt(concurrencyLevel);
        for (E e : this) {
            out.writeObject(e);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal wrote: element count, load factor, concurrency level,
        // then that many elements.
        int size = in.readInt();
        loadFactor = in.readFloat();
        concurrencyLevel = in.readInt();
        delegate = new ConcurrentHashMap<>(size, loadFactor, concurrencyLevel);
        for (int i = 0; i < size; i++) {
            add((E) in.readObject());
        }
    }
}
