/*
 * Shared Rx error handler that does nothing, so failed requests are silently dropped.
 */
package app.base;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer instance = new ErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
