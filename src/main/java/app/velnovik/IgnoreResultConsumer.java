package app.velnovik;

import com.google.gson.JsonObject;

/**
 * Shared instance that takes a result and discards it.
 */
public final class IgnoreResultConsumer<T> implements a0.e.q.b {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void a(Object o) {
        JsonObject result = (JsonObject) o;
    }
}
