/*
 * Kotlin function reference object bound to one LeaderboardFragment that forwards a non-null
 * LiveGameWinner to the static openLeaderboardWinnerProfile. The constructor fixes the arity at 1
 * and the receiver. getName, getOwner and getSignature describe the target to Kotlin reflection
 * and to reference equality.
 */
package app.leaderboard.ui;

import app.model.LiveGameWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to LeaderboardFragment's showProfile for a LiveGameWinner. It takes one argument
 * and returns the unit value Unit.INSTANCE.
 */
public final class ShowProfileLiveGameWinnerFunction extends FunctionReference implements Function1 {
    public ShowProfileLiveGameWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // The fragment passed here is the receiver cast back in invoke, so each instance always
        // calls the same fragment.
        super(1, leaderboardFragment);
    }

    @Override
    public final String getName() {
        return "showProfile";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaderboardFragment.class);
    }

    @Override
    public final String getSignature() {
        // Only this LiveGameWinner descriptor separates the reference from the other showProfile
        // references with the same name and owner.
        return "showProfile(Lcom/dalvinor/winquik/data/model/LiveGameWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        LiveGameWinner liveGameWinner = (LiveGameWinner) obj;
        if (liveGameWinner != null) {
            LeaderboardFragment.openLeaderboardWinnerProfile((LeaderboardFragment) this.receiver, liveGameWinner);
            return Unit.INSTANCE;
        }
        // A null winner is not forwarded: h.e receives "p1", and throw null raises a
        // NullPointerException if that call returns.
        h.e("p1");
        throw null;
    }
}
