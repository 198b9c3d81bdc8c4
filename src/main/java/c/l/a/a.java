package c.l.a;

import java.util.concurrent.Callable;

/**
 * Static helpers of the Kotlin and RxJava libraries, merged under one obfuscated name (the project
 * also calls it app.util.Utils); each member hands on to the library's own.
 */
public final class a {

    private a() {
    }

    /** LazyKt.lazy */
    public static <T> c0.d<T> T(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new c0.g<>(initializer, null, 0);
    }

    /** Exceptions.throwIfFatal */
    public static void s0(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }

    /** collectionSizeOrDefault */
    public static int s(Iterable<?> items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : defaultSize;
    }

    /** compareValues: null first, then natural order */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int t(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** sortWith */
    public static <T> void k0(java.util.List<T> list, java.util.Comparator<? super T> comparator) {
        if (list.size() > 1) {
            java.util.Collections.sort(list, comparator);
        }
    }

    /** ArraysKt.contains */
    public static boolean u(int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /** RxJavaPlugins' scheduler initialisation: the callable's scheduler, which may not be null. */
    public static a0.e.j l(Callable<a0.e.j> callable) {
        try {
            a0.e.j scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (Exception e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    /** Pow2.roundToPowerOfTwo: the next power of two at or above the value. */
    public static int f0(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
