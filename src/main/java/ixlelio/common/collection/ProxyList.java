/*
 * Presents a List<S> as a List<E> without storing anything of its own: reads pass source values
 * through s2e, writes convert with e2s first, and size and clear act on the source directly.
 * Conversions run on every access, and changes to either list show in the other.
 */
package ixlelio.common.collection;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public class ProxyList<S, E> extends AbstractList<E> {
    private final List<S> source;
    private final Function<? super S, ? extends E> s2e;
    private final Function<? super E, ? extends S> e2s;

    public ProxyList(List<S> source, Function<? super S, ? extends E> s2e, Function<? super E, ? extends S> e2s) {
        this.source = source;
        this.s2e = s2e;
        this.e2s = e2s;
    }

    @Override
    public E get(int index) {
        return s2e.apply(source.get(index));
    }

    @Override
    public E set(int index, E element) {
        // Returns the replaced source value converted through s2e, not the element just passed in.
        return s2e.apply(source.set(index, e2s.apply(element)));
    }

    @Override
    public void add(int index, E element) {
        source.add(index, e2s.apply(element));
    }

    @Override
    public E remove(int index) {
        return s2e.apply(source.remove(index));
    }

    @Override
    public void clear() {
        source.clear();
    }

    @Override
    public int size() {
        return source.size();
    }

    public List<S> getSource() {
        return source;
    }

    public Function<? super S, ? extends E> getS2e() {
        return s2e;
    }

    public Function<? super E, ? extends S> getE2s() {
        return e2s;
    }
}
