/*
 * Discards a JsonObject result; a non-null value of any other type fails the cast with
 * ClassCastException.
 */
package app.velnovik;

import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object o) {
        JsonObject result = (JsonObject) o;
    }
}
