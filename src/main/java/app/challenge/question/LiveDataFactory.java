/*
 * Shared factory passed to Kotlin's lazy in ChallengeViewModel. Each invoke() returns a new empty
 * MutableLiveData for QuizOption list results; the lazy delegate, not this class, keeps the view
 * model to one instance.
 */
package app.challenge.question;

import app.model.QuizOption;
import app.ui.image.Result;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataFactory extends Lambda<MutableLiveData<Result<? extends List<? extends QuizOption>>>> implements Function0<MutableLiveData<Result<? extends List<? extends QuizOption>>>> {
    public static final LiveDataFactory instance = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Result<? extends List<? extends QuizOption>>> invoke() {
        return new MutableLiveData<>();
    }
}
