/*
 * Kotlin function reference object that wraps LeaderboardFragment's DailyWinner profile handler as
 * a one-argument function bound to one fragment. invoke casts the stored receiver back to the
 * fragment and forwards a non-null DailyWinner to the static openDailyWinnerProfile.
 */
package app.leaderboard.ui;

import app.model.DailyWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to showProfile for a DailyWinner. The signature in getSignature() must keep
 * naming the DailyWinner overload.
 */
public final class ShowProfileDailyWinnerFunction extends FunctionReference implements Function1 {
    public ShowProfileDailyWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // The arity is 1, and the fragment is kept as the receiver used by every later invoke.
        super(1, leaderboardFragment);
    }

    @Override
    public final String getName() {
        return "showProfile";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Kotlin reflection and FunctionReference equality read this owner together with the name
        // and signature.
        return Reflection.getOrCreateKotlinClass(LeaderboardFragment.class);
    }

    @Override
    public final String getSignature() {
        return "showProfile(Lcom/dalvinor/winquik/data/model/DailyWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        DailyWinner dailyWinner = (DailyWinner) obj;
        if (dailyWinner != null) {
            LeaderboardFragment.openDailyWinnerProfile((LeaderboardFragment) this.receiver, dailyWinner);
            return Unit.INSTANCE;
        }
        // For a null argument, h.e is called with "p1" and, if it returns, throw null raises a
        // NullPointerException, so the fragment is not called.
        h.e("p1");
        throw null;
    }
}
