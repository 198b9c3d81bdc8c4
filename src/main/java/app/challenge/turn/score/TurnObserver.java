/*
 * Observes the question-list Result and passes each new value to Result.dispatch with three
 * handlers bound to this observer's activity: ScoreListHandler for the list, ScoreErrorHandler for
 * the message and ScoreRefreshHandler for loading.
 */
package app.challenge.turn.score;

import androidx.lifecycle.Observer;

import app.model.Question;
import app.ui.image.Result;

import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;

import java.util.List;

public final class TurnObserver implements Observer<Result<List<Question>>> {
    public final YourTurnActivity activity;

    public TurnObserver(YourTurnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<List<Question>> result) {
        // New handler objects are made on every change; they hold no state beyond a reference to
        // this observer.
        result.dispatch(
                new ScoreListHandler(this),
                new ScoreErrorHandler(this),
                new ScoreRefreshHandler(this)
        );
    }
}
