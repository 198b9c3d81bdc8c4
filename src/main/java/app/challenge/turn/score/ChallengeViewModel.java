/*
 * Holds two LiveData streams for the turn screen, one for the challenge and one for its question
 * list. The Rx consumers in this package write SUCCESS or ERROR Results into them, and observers
 * such as TurnObserver react to each new value.
 */
package app.challenge.turn.score;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.model.Challenge;
import app.model.Question;
import app.ui.image.Result;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChallengeViewModel extends AuthViewModel {
    /**
     * Each holder is created by its singleton factory on the first getter call; later calls return
     * the same instance, so writers and observers share it.
     */
    public final Lazy<MutableLiveData<Result<List<Question>>>> scoresData = LazyKt.lazy(ScoresDataFactory.INSTANCE);
    public final Lazy<MutableLiveData<Result<Challenge>>> challengeData = LazyKt.lazy(ChallengeDataFactory.INSTANCE);

    public ChallengeViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Result<Challenge>> getChallengeData() {
        return challengeData.getValue();
    }

    public final MutableLiveData<Result<List<Question>>> getScoresData() {
        return scoresData.getValue();
    }
}
