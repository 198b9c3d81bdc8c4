package app.home;

/**
 * Swallows logout errors so they are not reported.
 */
public final class NoOpErrorConsumer<T> implements a0.e.q.b {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
