/*
 * Kotlin function reference object that exposes LeaderboardFragment's challenge action for a
 * ChallengeWinner as a one-argument function. The constructor binds one fragment as receiver.
 * invoke forwards a non-null winner to the static inviteChallengeWinner and returns Unit.INSTANCE.
 */
package app.leaderboard.ui;

import app.model.ChallengeWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StartChallengeChallengeWinnerFunction extends FunctionReference implements Function1 {
    public StartChallengeChallengeWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // The arity is 1, and this fragment becomes the bound receiver used by invoke.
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
        // This descriptor, with the name and owner, distinguishes the reference from the
        // DailyWinner and LiveGameWinner startChallenge references.
        return "startChallenge(Lcom/dalvinor/winquik/data/model/ChallengeWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        ChallengeWinner challengeWinner = (ChallengeWinner) obj;
        if (challengeWinner != null) {
            LeaderboardFragment.inviteChallengeWinner((LeaderboardFragment) this.receiver, challengeWinner);
            return Unit.INSTANCE;
        }
        // For a null argument, h.e is called with "p1", then throw null raises a
        // NullPointerException, so inviteChallengeWinner is skipped.
        h.e("p1");
        throw null;
    }
}
