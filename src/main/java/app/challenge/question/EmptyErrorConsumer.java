/*
 * Shared stateless error callback that discards every Throwable it receives.
 */
package app.challenge.question;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer();

    @Override
    public void accept(Throwable error) {
    }
}
