package app.velnovik;

/**
 * Error consumer that drops all errors, used where a failure needs no reaction.
 */
public final class ErrorIgnoreConsumer<T> implements a0.e.q.b {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void a(Object error) {
        // Errors are ignored.
    }
}
