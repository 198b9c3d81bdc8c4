package c0.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/** Kotlin's collection functions (CollectionsKt, MapsKt), merged under one obfuscated name. */
public final class e {

    private e() {
    }

    /** first: the first element; an empty list throws. */
    public static <T> T h(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** hashMapOf */
    public static <K, V> HashMap<K, V> i(c0.e<? extends K, ? extends V>[] pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (c0.e<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** sortedWith */
    public static <T> List<T> p(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> sorted = s(items);
        sorted.sort(comparator);
        return sorted;
    }

    /** throwIndexOverflow */
    public static void q() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** toList */
    public static <T> List<T> s(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** toMutableList */
    public static <T> List<T> v(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
