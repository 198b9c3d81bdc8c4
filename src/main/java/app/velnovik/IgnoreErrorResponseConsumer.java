/*
 * Accepts an ErrorResponse and discards it; the shared INSTANCE holds no state, so it can be
 * reused.
 */
package app.velnovik;

import app.response.ErrorResponse;
import io.reactivex.functions.Consumer;

public final class IgnoreErrorResponseConsumer<T> implements Consumer {
    public static final IgnoreErrorResponseConsumer INSTANCE = new IgnoreErrorResponseConsumer<>();

    @Override
    public void accept(Object o) {
        ErrorResponse errorResponse = (ErrorResponse) o;
    }
}
