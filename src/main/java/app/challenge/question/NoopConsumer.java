/*
 * Shared success callback that ignores the ErrorResponse it receives;
 * ChallengeResultViewModel.useEraser uses it.
 */
package app.challenge.question;

import app.response.ErrorResponse;

import io.reactivex.functions.Consumer;

public final class NoopConsumer<T> implements Consumer<ErrorResponse> {
    public static final NoopConsumer instance = new NoopConsumer();

    @Override
    public void accept(ErrorResponse errorResponse) {
    }
}
