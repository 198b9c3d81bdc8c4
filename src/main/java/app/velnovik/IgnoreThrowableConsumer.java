/*
 * Swallows a Throwable with no side effect; being stateless, its INSTANCE can be shared freely.
 */
package app.velnovik;

import io.reactivex.functions.Consumer;

public final class IgnoreThrowableConsumer<T> implements Consumer {
    public static final IgnoreThrowableConsumer INSTANCE = new IgnoreThrowableConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}
