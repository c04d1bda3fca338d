/*
 * Keeps a list in a ConcurrentHashMap from Integer index to element, so position i is the value
 * under key i and size() is the entry count. Inserting moves the tail up from the end and removing
 * moves it down from the start, then trims the leftover keys. The shifting methods synchronize on
 * the list and run one at a time, while get, set and size go straight to the map. Outside code
 * builds instances through the static of factories because the constructors are protected.
 */
package ixlelio.common.collection;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p> 是一个动态数组，
 * 元素在内存中不一定连续，
 * 用{@link ConcurrentHashMap ConcurrentHashMap&lt;Integer,E&gt;}实现。
 * 线程安全。</p>
 *
 * @param <E>
 * @see java.util.ArrayList
 * @see java.util.ArrayDeque
 */
public class ConcurrentHashList<E> extends AbstractList<E> implements RandomAccess, Serializable, Cloneable {

    /**
     * Must hold exactly the keys 0 to size()-1 for get and size to be right; ConcurrentHashMap
     * accepts no null values.
     */
    private ConcurrentHashMap<Integer, E> map;

    protected ConcurrentHashList() {
        this(new ConcurrentHashMap<>());
    }

    protected ConcurrentHashList(ConcurrentHashMap<Integer, E> map) {
        setMap(map);
    }

    @Contract(pure = true)
    @Override
    public E get(int index) {
        return getMap().get(index);
    }

    @Contract(pure = true)
    @Override
    public int size() {
        return getMap().size();
    }

    @Contract(mutates = "this")
    @Override
    public @Nullable E set(int index, E element) {
        return getMap().put(index, element);
    }

    @Contract(mutates = "this")
    @Override
    public synchronized boolean add(E element) {
        // size() is read under the lock, so a concurrent remove cannot leave a gap at the end.
        add(size(), element);
        return true;
    }

    @Contract(mutates = "this")
    @Override
    public void add(int index, E element) {
        // List.of throws NullPointerException for a null element, so a null is rejected before any
        // shifting starts.
        addAll(index, List.of(element));
    }

    @Contract(mutates = "this")
    @Override
    public synchronized E remove(int index) {
        // Read before the shift, because the shift overwrites this slot; the lock keeps another
        // shift from running between the read and the removal.
        E removed = get(index);
        removeRange(index, index + 1);
        return removed;
    }

    @Contract(mutates = "this")
    @Override
    public synchronized void clear() {
        getMap().clear();
    }

    @Contract(mutates = "this")
    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        // Example: [a,b,c,d,e] with removeRange(1,3) has width 2; the first loop copies d to 1 and
        // e to 2, going upward so each source is read before it is overwritten, and the second
        // loop deletes keys 3 and 4, leaving [a,d,e].
        var size = size();
        for (int i = toIndex; i < size; i++) {
            set(i - (toIndex - fromIndex), get(i));
        }
        // drop the now-duplicated tail entries
        for (int i = size - (toIndex - fromIndex); i < size; i++) {
            getMap().remove(i);
        }
    }

    @Contract(mutates = "this")
    @Override
    public synchronized boolean addAll(int index, @NotNull Collection<? extends E> c) {
        // Example: [a,b,c] with addAll(1,[x,y]) gives offset 2; the loop runs from the end down,
        // copying c to 4 and then b to 3 so nothing is overwritten unread, and x and y then fill 1
        // and 2, giving [a,x,y,b,c]. An empty c moves nothing and returns false.
        int offset = c.size();
        for (int i = size() - 1; i >= index; i--) {
            set(i + offset, get(i));
        }
        int i = index;
        for (E e : c) {
            set(i, e);
            i++;
        }
        return offset != 0;
    }

    @Contract(pure = true)
    public Map<Integer, E> asMap() {
        // Returns the backing map itself, so writes through it change this list.
        return getMap();
    }

    @Contract("-> new")
    public static <E> @NotNull ConcurrentHashList<E> of() {
        return of(Collections.emptyList());
    }

    @Contract("_ -> new")
    public static <E> @NotNull ConcurrentHashList<E> of(@NotNull Iterable<? extends E> collection) {
        ConcurrentHashList<E> list = new ConcurrentHashList<>();
        for (E e : collection) {
            list.add(e);
        }
        return list;
    }

    @Contract("_ -> new")
    public static <E> @NotNull ConcurrentHashList<E> of(Map<Integer, E> toBeConverted) {
        // The keys become indices unchanged, so the list reads correctly only when they run from 0
        // to size-1.
        return new ConcurrentHashList<>(new ConcurrentHashMap<>(toBeConverted));
    }

    @Contract(value = "-> new", pure = true)
    @Override
    public ConcurrentHashList<E> clone() {
        try {
            @SuppressWarnings("unchecked")
            var cloned = (ConcurrentHashList<E>) super.clone();
            // super.clone copies only the field reference, so the copy gets its own map here; the
            // elements themselves stay shared.
            cloned.setMap(new ConcurrentHashMap<>(cloned.getMap()));
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public ConcurrentHashMap<Integer, E> getMap() {
        return map;
    }

    public void setMap(ConcurrentHashMap<Integer, E> map) {
        this.map = map;
    }
}
