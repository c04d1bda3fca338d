/*
 * Exercises the collection types through their public methods. ConcurrentHashList is tested for
 * index operations, use from two threads and copying, and ProxyList for converting in both
 * directions. The hash sets are tested for how they treat equal and identical elements and for
 * surviving cloning and Java serialization. roundTrip writes an object with ObjectOutputStream and
 * reads it back, so every set passed to it must be Serializable.
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

class CollectionsTest {

    @Test
    void concurrentHashListAppendsInsertsAndRemoves() {
        ConcurrentHashList<String> list = ConcurrentHashList.of(List.of("a", "b", "c", "d", "e"));
        list.add("f");
        list.add(1, "x");
        // After add("f") and add(1, "x") the list is a, x, b, c, d, e, f; index 3 is "c", and
        // clearing subList(1, 3) then drops x and b.
        assertEquals("c", list.remove(3));
        list.subList(1, 3).clear();
        assertEquals(List.of("a", "d", "e", "f"), list);
    }

    @Test
    void concurrentHashListRemovesAndClearsUnderTwoThreads() throws Exception {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            all.add(i);
        }
        ConcurrentHashList<Integer> list = ConcurrentHashList.of(all);
        Set<Integer> removed = ConcurrentHashMap.newKeySet();
        Runnable drain = () -> {
            for (int i = 0; i < 1000; i++) {
                // Each thread takes index 0 a thousand times; collecting 2000 distinct values
                // means no element was handed to both threads.
                removed.add(list.remove(0));
            }
        };
        Thread other = new Thread(drain);
        other.start();
        drain.run();
        other.join();
        assertEquals(all.size(), removed.size());
        // clearing while the other thread shifts must not break that shift
        FutureTask<Void> removing = new FutureTask<>(() -> {
            for (int i = 0; i < 20000; i++) {
                list.remove(0);
            }
        }, null);
        new Thread(removing).start();
        // The main thread keeps emptying and refilling the list until the task finishes, so the
        // removes keep hitting a list that is being cleared.
        while (!removing.isDone()) {
            list.clear();
            list.addAll(all);
        }
        // get rethrows anything the removing task threw, wrapped in ExecutionException, which
        // fails the test.
        removing.get();
    }

    @Test
    void concurrentHashListCopiesAreIndependent() {
        ConcurrentHashList<String> list = ConcurrentHashList.of(List.of("a", "b"));
        ConcurrentHashList<String> clone = list.clone();
        Map<Integer, String> map = new HashMap<>(Map.of(0, "a", 1, "b"));
        ConcurrentHashList<String> fromMap = ConcurrentHashList.of(map);
        list.set(0, "z");
        map.put(0, "z");
        clone.add("c");
        // The set and put made after copying change only list and map: clone and fromMap keep "a",
        // and clone's add leaves list at two elements.
        assertEquals(List.of("z", "b"), list);
        assertEquals(List.of("a", "b", "c"), clone);
        assertEquals(List.of("a", "b"), fromMap);
    }

    @Test
    void proxyListConvertsBothWays() {
        List<Integer> source = new ArrayList<>(List.of(1, 2));
        ProxyList<Integer, String> proxy = new ProxyList<>(source, String::valueOf, Integer::valueOf);
        assertEquals("2", proxy.get(1));
        // set returns the old source value converted forward, "1", and stores "5" back as 5; after
        // add("7") and remove(1), the source is 5, 7.
        assertEquals("1", proxy.set(0, "5"));
        proxy.add("7");
        assertEquals("2", proxy.remove(1));
        assertEquals(List.of(5, 7), source);
    }

    @Test
    void concurrentHashSetKeepsOneOfEqualElementsAndRoundTrips() throws Exception {
        ConcurrentHashSet<String> set = new ConcurrentHashSet<>(List.of("a", new String("a"), "b"));
        // new String("a") equals "a", so the set keeps only one of them.
        assertEquals(2, set.size());
        assertEquals(Set.of("a", "b"), roundTrip(set));
    }

    @Test
    void identityHashSetKeepsEqualDistinctObjectsAndCopiesApart() throws Exception {
        String a = "a";
        IdentityHashSet<String> set = new IdentityHashSet<>(List.of(a, new String(a)));
        assertEquals(2, set.size());
        IdentityHashSet<String> clone = set.clone();
        clone.remove(a);
        assertTrue(set.contains(a));
        assertEquals(1, clone.size());
        IdentityHashSet<String> read = roundTrip(set);
        assertEquals(2, read.size());
        // read still holds two objects, but Set.copyOf collapses equal elements and leaves only
        // "a".
        assertEquals(Set.of("a"), Set.copyOf(read));
    }

    @Test
    void weakHashSetAddsFindsAndRemoves() {
        WeakHashSet<String> set = new WeakHashSet<>();
        assertTrue(set.add("a"));
        // A second add of an equal element reports false and leaves the set unchanged.
        assertFalse(set.add("a"));
        assertTrue(set.contains("a"));
        assertTrue(set.remove("a"));
        assertTrue(set.isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }
}
