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
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new c0.d<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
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
