package app.velnovik;

/**
 * Shared instance that receives a failure and ignores it.
 */
public final class IgnoreFailureConsumer<T> implements a0.e.q.b {
    public static final IgnoreFailureConsumer INSTANCE = new IgnoreFailureConsumer<>();

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
    }
}
