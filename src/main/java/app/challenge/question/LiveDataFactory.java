package app.challenge.question;

import app.model.QuizOption;
import app.ui.image.Result;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y.q.p;

/**
 * Supplies a fresh empty live data holder for the lazily created challenge list.
 */
public final class LiveDataFactory extends Lambda<p<Result<? extends List<? extends QuizOption>>>> implements Function0<p<Result<? extends List<? extends QuizOption>>>> {
    public static final LiveDataFactory instance = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public final p<Result<? extends List<? extends QuizOption>>> invoke() {
        return new p<>();
    }
}
