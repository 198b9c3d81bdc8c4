package app.velnovik;

/**
 * Shared instance that receives a throwable and drops it.
 */
public final class IgnoreThrowableConsumer<T> implements a0.e.q.b {
    public static final IgnoreThrowableConsumer INSTANCE = new IgnoreThrowableConsumer<>();

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
    }
}
