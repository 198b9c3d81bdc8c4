/*
 * Supplies a new, empty MutableLiveData for the question-list Result. ChallengeViewModel hands
 * INSTANCE to LazyKt.lazy, so the holder is created only on the first call to getScoresData.
 */
package app.challenge.turn.score;

import androidx.lifecycle.MutableLiveData;

import app.model.Question;
import app.ui.image.Result;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScoresDataFactory extends Lambda<MutableLiveData<Result<List<Question>>>> implements Function0<MutableLiveData<Result<List<Question>>>> {
    public static final ScoresDataFactory INSTANCE = new ScoresDataFactory();

    public ScoresDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Result<List<Question>>> invoke() {
        return new MutableLiveData<>();
    }
}
