/*
 * Shared error callback that ignores every Throwable; useEraser pairs it with NoopConsumer.
 */
package app.challenge.question;

import io.reactivex.functions.Consumer;

public final class NoopErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoopErrorConsumer instance = new NoopErrorConsumer();

    @Override
    public void accept(Throwable error) {
    }
}
