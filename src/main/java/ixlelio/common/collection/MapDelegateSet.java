/*
 * Backs a Set with a map's key set: every element is a key mapped to one shared marker object, and
 * each subclass picks the map type through the constructor and newMap.
 */
package ixlelio.common.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 * 元素是{@link #delegate}的键的{@link java.util.Set}。
 *
 * @param <E> 元素
 * @param <M> 存放元素的映射
 */
public abstract class MapDelegateSet<E, M extends Map<E, Object>> extends AbstractSet<E> {
    /**
     * The value of every key, since ConcurrentHashMap takes no null values.
     */
    private static final Object PRESENT = new Object();

    /**
     * Not final: readExternal and clone replace it.
     */
    protected M delegate;

    protected MapDelegateSet(M delegate) {
        this.delegate = delegate;
    }

    /**
     * Subclasses build an empty map of their own kind here; sizeToCapacity gives an
     * initialCapacity that fits a known count.
     */
    protected abstract M newMap(int initialCapacity);

    /**
     * The capacity a hash map with load factor 0.75 needs to hold size elements without growing.
     */
    @Contract(pure = true)
    protected static int sizeToCapacity(int size) {
        // For 12 elements, 12 / 0.75 is 16.0, so the capacity is 16; for 13 elements it is
        // ceil(17.33), which is 18.
        return (int) Math.ceil(size / 0.75);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.containsKey(o);
    }

    @Override
    public boolean add(E e) {
        // Every stored value is PRESENT and never null, so a null previous value means the element
        // was new.
        return delegate.put(e, PRESENT) == null;
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o) != null;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @NotNull
    @Override
    public Iterator<E> iterator() {
        // Iterates the map's live key set, so removing through the iterator removes the key from
        // delegate.
        return delegate.keySet().iterator();
    }
}
