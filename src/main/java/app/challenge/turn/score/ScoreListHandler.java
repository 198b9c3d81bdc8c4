/*
 * Builds the score panel when the question list arrives. It reads the signed-in user from shared
 * preferences and walks the activity's challenge results to count points for that user and for the
 * opponent. It then fills a ScoreAdapter with one Boolean per result plus null slots for the
 * remaining questions. If the activity's challenge is still null, both counts stay at zero and
 * every row is an empty slot.
 */
package app.challenge.turn.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Challenge;
import app.model.ChallengeResult;
import app.model.Question;
import app.model.User;

import com.google.gson.Gson;
import com.dalvinor.winquik.ui.main.challenge.turn.YourTurnActivity;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScoreListHandler extends Lambda<Unit> implements Function1<List<? extends Question>, Unit> {
    public final TurnObserver owner;

    public ScoreListHandler(TurnObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(List<? extends Question> data) {

        Context context = owner.activity;
        Context applicationContext;
        SharedPreferences preferences;
        // Without an application context the preferences stay null, so Gson receives null JSON,
        // returns null, and userId ends up null.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            preferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        User user = new Gson().fromJson(preferences != null ? preferences.getString("USER", "") : null, User.class);

        // When userId is null, only results whose user id is also null count as this user's.
        Integer userId = user != null ? user.getId() : null;
        ArrayList<Boolean> scores = new ArrayList<>();

        int countScoreMe = 0;
        int countScoreOpponent = 0;

        Challenge challenge = owner.activity.challenge;
        Iterable<ChallengeResult> results;
        // A missing challenge or a missing result list is treated as no results.
        if (challenge == null || (results = challenge.getResult()) == null) {
            results = CollectionsKt.emptyList();
        }

        for (ChallengeResult it : results) {

            boolean isMe = Intrinsics.areEqual(it.getUserId(), userId);

            if (isMe) {
                countScoreMe++;
            } else {
                countScoreOpponent++;
            }

            // Applies the same test as isMe, so each entry is TRUE for this user's point and FALSE
            // for the opponent's, in result order.
            scores.add(Intrinsics.areEqual(it.getUserId(), userId));
        }

        // Questions not answered yet get an empty slot
        while (scores.size() < data.size()) {
            // Example: three results (mine, opponent, mine) and five questions give [TRUE, FALSE,
            // TRUE, null, null], step 3, me 2, opponent 1. Extra results beyond the question count
            // are kept, not trimmed.
            scores.add(null);
        }

        // The step counter shows the results recorded so far, and tvTotal shows the question
        // count.
        YourTurnActivity.showScoreList(owner.activity, false);
        ((TextView) owner.activity.findCachedViewById(R.id.tvCurrentStep)).setText(String.valueOf(countScoreMe + countScoreOpponent));
        ((TextView) owner.activity.findCachedViewById(R.id.tvTotal)).setText(owner.activity.getString(R.string.total_questions, String.valueOf(data.size())));

        ((TextView) owner.activity.findCachedViewById(R.id.tvMeScore)).setText(String.valueOf(countScoreMe));
        ((TextView) owner.activity.findCachedViewById(R.id.tvOpponentScore)).setText(String.valueOf(countScoreOpponent));
        ((RecyclerView) owner.activity.findCachedViewById(R.id.scoreList)).setAdapter(new ScoreAdapter(scores));
        return Unit.INSTANCE;
    }
}
