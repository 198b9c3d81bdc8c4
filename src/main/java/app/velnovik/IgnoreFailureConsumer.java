/*
 * Discards a Throwable without logging or rethrowing it; the stateless INSTANCE can be shared.
 */
package app.velnovik;

import io.reactivex.functions.Consumer;

public final class IgnoreFailureConsumer<T> implements Consumer {
    public static final IgnoreFailureConsumer INSTANCE = new IgnoreFailureConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}
