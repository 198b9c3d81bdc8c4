/*
 * Numbers each daily winner in list order starting at 1, writing the rank into the object itself.
 * It then posts the same list as a SUCCESS result; an empty list is posted as an empty success.
 */
package app.leaderboard;

import app.model.DailyWinner;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RankedPlayersConsumer<T> implements Consumer {
    public final LeaderboardViewModel viewModel;

    @Override
    public void accept(Object o) {
        Iterable users = (List) o;
        if (users == null) {
            c0.p.c.h.e("users");
            throw null;
        } else {
            int index = 0;

            for (Object user : users) {
                int rank = index + 1;
                // True only after the counter wraps past Integer.MAX_VALUE, which throws instead
                // of assigning negative ranks.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ((DailyWinner) user).rank = rank;
                index = rank;
            }

            this.viewModel.resultLiveData.postValue(new Result<>(Status2.SUCCESS, users, null));
        }
    }

    public RankedPlayersConsumer(LeaderboardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
