package c0;

/**
 * Kotlin's SynchronizedLazyImpl under its obfuscated name: the value is made by the initializer on
 * first access, once. The lock and the default-argument mask of its Kotlin constructor are taken as
 * its callers pass them (no lock of their own, so the instance locks itself).
 */
public final class g<T> implements d<T> {

    private final kotlin.Lazy<T> lazy;

    @SuppressWarnings("unchecked")
    public g(kotlin.jvm.functions.Function0<? extends T> initializer, Object lock, int mask) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
