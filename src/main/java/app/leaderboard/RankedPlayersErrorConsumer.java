/*
 * Turns a failed daily-leaderboard request into an ERROR result with no data and the message from
 * getErrorMessage. The result is posted with postValue, which may be called from any thread.
 */
package app.leaderboard;

import androidx.lifecycle.MutableLiveData;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RankedPlayersErrorConsumer<T> implements Consumer {
    public final LeaderboardViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        LeaderboardViewModel viewModel = this.viewModel;
        MutableLiveData liveData = viewModel.resultLiveData;
        String message = viewModel.getErrorMessage(it);
        // A null message raises a NullPointerException instead of posting an error result.
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        liveData.postValue(new Result<>(Status2.ERROR, null, message));
    }

    public RankedPlayersErrorConsumer(LeaderboardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
