package app.velnovik;

import app.response.ErrorResponse;

/**
 * Shared instance that accepts an error response and does nothing with it.
 */
public final class IgnoreErrorResponseConsumer<T> implements a0.e.q.b {
    public static final IgnoreErrorResponseConsumer INSTANCE = new IgnoreErrorResponseConsumer<>();

    @Override
    public void a(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;
    }
}
