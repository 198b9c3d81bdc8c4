/*
 * Shared stateless success callback that ignores the QuizOption list it receives, for calls whose
 * result is not needed.
 */
package app.challenge.question;

import app.model.QuizOption;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class EmptyListConsumer<T> implements Consumer<List<? extends QuizOption>> {
    public static final EmptyListConsumer instance = new EmptyListConsumer();

    @Override
    public void accept(List<? extends QuizOption> list) {
    }
}
