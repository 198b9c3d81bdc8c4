package app.velnovik;

/**
 * Shared instance that takes a result and discards it.
 */
public final class IgnoreResultConsumer<T> implements a0.e.q.b {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void a(Object o) {
        c.h.e.q result = (c.h.e.q) o;
    }
}
