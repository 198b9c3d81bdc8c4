/*
 * Shared stateless consumer that receives a throwable and discards it, so errors end silently.
 */
package app.home;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
