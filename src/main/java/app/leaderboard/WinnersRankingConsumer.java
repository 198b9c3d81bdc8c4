/*
 * Final consumer of the live-winners chain. It gives each winner a 1-based rank in list order,
 * plus the stars and money of the first prize whose position range contains that rank. It then
 * finds the signed-in user among the winners by id, stores that user's zero-based index in the
 * response and posts the response as SUCCESS. Ranks and prizes are written into the winner objects
 * in place.
 */
package app.leaderboard;

import app.model.LiveGameWinner;
import app.model.Prize;
import app.model.User;
import app.response.GetLeaderboardResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WinnersRankingConsumer<T> implements Consumer {
    public final LeaderboardViewModel viewModel;
    public final User sessionManager;

    @Override
    public void accept(Object o) {
        GetLeaderboardResponse response = (GetLeaderboardResponse) o;
        int index = 0;
        Iterator<LiveGameWinner> users = response.getUsers().iterator();

        // Rank the winners and give each the prize whose position range holds its rank
        while (users.hasNext()) {
            LiveGameWinner winner = users.next();
            int rank = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            winner.rank = rank;
            Prize matchingPrize = null;
            // Prizes are scanned in list order and the first match wins, so overlapping ranges
            // resolve to the earlier prize.
            Iterator<Prize> prizes = response.getPrizes().iterator();

            while (prizes.hasNext()) {
                Prize prize = prizes.next();
                Integer positionFrom = prize.getPositionFrom();
                // Missing bounds count as 0, so a prize without positionTo never matches a rank of
                // 1 or more. With ranges 1–1 and 2–5, rank 3 fails the first and takes the second.
                if (winner.rank >= (positionFrom != null ? positionFrom : 0)) {
                    Integer positionTo = prize.getPositionTo();
                    if (winner.rank <= (positionTo != null ? positionTo : 0)) {
                        matchingPrize = prize;
                        break;
                    }
                }
            }

            // With no matching prize, the winner's stars and money are left as they were.
            if (matchingPrize != null) {
                winner.setStarsPrize(matchingPrize.getStars());
                winner.setMoney(matchingPrize.getMoney());
            }

            index = rank;
        }

        Iterator<LiveGameWinner> iterator = response.getUsers().iterator();

        Object currentUser;
        while (true) {
            if (!iterator.hasNext()) {
                currentUser = null;
                break;
            }

            Object candidate = iterator.next();
            // The user's id is converted to text before it is compared with each winner's id.
            if (Intrinsics.areEqual(((LiveGameWinner) candidate).getId(), String.valueOf(this.sessionManager.getId()))) {
                currentUser = candidate;
                break;
            }
        }

        LiveGameWinner currentWinner = (LiveGameWinner) currentUser;
        List<LiveGameWinner> userList = response.getUsers();

        if (userList == null) {
            c0.p.c.h.e("$this$indexOf");
            throw null;
        }
        // Zero-based: a user ranked 3 stores 2. An absent user leaves currentWinner null, and
        // indexOf gives -1 because every element was dereferenced above, so none is null.
        response.setCurrentUserPosition(userList.indexOf(currentWinner));
        this.viewModel.resultLiveData.postValue(new Result<>(Status2.SUCCESS, response, null));
    }

    public WinnersRankingConsumer(LeaderboardViewModel viewModel, User sessionManager) {
        this.viewModel = viewModel;
        this.sessionManager = sessionManager;
    }
}
