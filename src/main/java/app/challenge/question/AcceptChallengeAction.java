/*
 * Callback run once the player's challenge turn is accepted. It marks the turn completed on the
 * QuestionActivity, logs an analytics event and clears the loading state. It then opens
 * WinChallengeActivity for the current challenge and closes the question screen.
 */
package app.challenge.question;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.winquikapp.R;

import app.model.Challenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptChallengeAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QuestionActivity activity;

    public AcceptChallengeAction(QuestionActivity questionActivity) {
        super(1);
        this.activity = questionActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        // A null argument is rejected with an exception; any non-null value is accepted and its
        // content is not read.
        if (obj == null) {
            c0.p.c.h.e("it");
            throw null;
        } else {
            this.activity.turnCompleted = true;
            this.activity.getAnalytics().a("challenge_accepted_complete", null);
            this.activity.setLoading(false);
            QuestionActivity questionActivity = this.activity;
            Challenge challenge = questionActivity.challenge;
            // A null challenge passes a null id to newIntent rather than failing here.
            questionActivity.startActivity(WinChallengeActivity.newIntent(questionActivity, challenge != null ? challenge.getId() : null));
            // This runs right after startActivity so the slide-from-bottom animation applies to
            // that transition; finish then removes the question screen.
            this.activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
