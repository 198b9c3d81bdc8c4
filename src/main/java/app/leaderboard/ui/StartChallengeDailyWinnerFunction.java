/*
 * Kotlin function reference object that turns LeaderboardFragment's challenge action for a
 * DailyWinner into a one-argument function bound to one fragment. invoke passes a non-null winner
 * to the static inviteDailyWinner and returns Unit.INSTANCE.
 */
package app.leaderboard.ui;

import app.model.DailyWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StartChallengeDailyWinnerFunction extends FunctionReference implements Function1 {
    public StartChallengeDailyWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // The arity is 1, and the fragment is stored as the receiver that invoke casts back.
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
        // The DailyWinner descriptor keeps this reference distinct from the other two
        // startChallenge references under Kotlin reflection and equality.
        return "startChallenge(Lcom/dalvinor/winquik/data/model/DailyWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        DailyWinner dailyWinner = (DailyWinner) obj;
        if (dailyWinner != null) {
            LeaderboardFragment.inviteDailyWinner((LeaderboardFragment) this.receiver, dailyWinner);
            return Unit.INSTANCE;
        }
        // A null winner goes to h.e with "p1" instead of the fragment, and throw null then raises
        // a NullPointerException.
        h.e("p1");
        throw null;
    }
}
