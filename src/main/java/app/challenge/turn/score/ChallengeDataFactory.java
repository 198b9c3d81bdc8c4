/*
 * Supplies a fresh, empty MutableLiveData for challenge Results. ChallengeViewModel passes the
 * shared INSTANCE to LazyKt.lazy, so the holder is built only on the first call to
 * getChallengeData.
 */
package app.challenge.turn.score;

import androidx.lifecycle.MutableLiveData;

import app.model.Challenge;
import app.ui.image.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeDataFactory extends Lambda<MutableLiveData<Result<Challenge>>> implements Function0<MutableLiveData<Result<Challenge>>> {
    public static final ChallengeDataFactory INSTANCE = new ChallengeDataFactory();

    public ChallengeDataFactory() {
        // Arity zero matches the no-argument invoke.
        super(0);
    }

    @Override
    public MutableLiveData<Result<Challenge>> invoke() {
        return new MutableLiveData<>();
    }
}
