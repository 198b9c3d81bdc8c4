/*
 * Kotlin function reference object bound to one LeaderboardFragment that forwards a non-null
 * LiveGameWinner to the static inviteLeaderboardWinner. The fragment supplied at construction is
 * the receiver for every call. The name, owner and signature describe the target for Kotlin
 * reflection and reference equality.
 */
package app.leaderboard.ui;

import app.model.LiveGameWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StartChallengeLiveGameWinnerFunction extends FunctionReference implements Function1 {
    public StartChallengeLiveGameWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // The arity is 1, and this fragment is the receiver that invoke casts back.
        super(1, leaderboardFragment);
    }

    @Override
    public final String getName() {
        return "startChallenge";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaderboardFragment.class);
    }

    @Override
    public final String getSignature() {
        // This descriptor separates the reference from the DailyWinner and ChallengeWinner
        // variants that share its name and owner.
        return "startChallenge(Lcom/dalvinor/winquik/data/model/LiveGameWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        LiveGameWinner liveGameWinner = (LiveGameWinner) obj;
        if (liveGameWinner != null) {
            LeaderboardFragment.inviteLeaderboardWinner((LeaderboardFragment) this.receiver, liveGameWinner);
            return Unit.INSTANCE;
        }
        // h.e is called with "p1" for a null argument, and throw null raises a
        // NullPointerException, so the fragment is not invoked.
        h.e("p1");
        throw null;
    }
}
