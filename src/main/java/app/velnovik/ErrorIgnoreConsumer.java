/*
 * Shared consumer whose accept does nothing, so any error handed to it is silently dropped.
 */
package app.velnovik;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object error) {
        // Errors are ignored.
    }
}
