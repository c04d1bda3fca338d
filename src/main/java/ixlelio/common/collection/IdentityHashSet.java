/*
 * A set that compares elements by reference, backed by an IdentityHashMap given to MapDelegateSet,
 * with cloning that copies the map and manual serialization as a count followed by the elements.
 */
package ixlelio.common.collection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.IdentityHashMap;

public class IdentityHashSet<E> extends MapDelegateSet<E, IdentityHashMap<E, Object>> implements Cloneable, Externalizable {

    public IdentityHashSet() {
        super(new IdentityHashMap<>());
    }

    public IdentityHashSet(Collection<? extends E> init) {
        // IdentityHashMap takes an expected maximum size, so the count is passed through without
        // sizeToCapacity.
        this(init.size());
        addAll(init);
    }

    public IdentityHashSet(int expectedMaxSize) {
        super(new IdentityHashMap<>(expectedMaxSize));
    }

    @Override
    protected IdentityHashMap<E, Object> newMap(int initialCapacity) {
        return new IdentityHashMap<>(initialCapacity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public IdentityHashSet<E> clone() {
        try {
            IdentityHashSet<E> newSet = (IdentityHashSet<E>) super.clone();
            // Object.clone copies only the delegate reference, so the map is cloned too; the
            // elements stay shared between both sets.
            newSet.delegate = (IdentityHashMap<E, Object>) delegate.clone();
            return newSet;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(delegate.size());
        for (E e : this) {
            out.writeObject(e);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int size = in.readInt();
        // Sized from the stored count before the elements are added back in the order they were
        // written.
        delegate = newMap(size);
        for (int i = 0; i < size; i++) {
            add((E) in.readObject());
        }
    }
}
