/*
 * Kotlin function reference object that lets LeaderboardFragment's ChallengeWinner handler be
 * passed around as a one-argument function. The constructor binds the fragment as receiver. invoke
 * casts that receiver back and forwards a non-null ChallengeWinner to the static
 * openChallengeWinnerProfile.
 */
package app.leaderboard.ui;

import app.model.ChallengeWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to showProfile for a ChallengeWinner. The name matches the LiveGameWinner
 * variant, and only the signature in getSignature() tells them apart.
 */
public final class ShowProfileChallengeWinnerFunction extends FunctionReference implements Function1 {
    public ShowProfileChallengeWinnerFunction(LeaderboardFragment leaderboardFragment) {
        // Arity 1 and the fragment become the bound receiver that invoke later casts back to
        // LeaderboardFragment.
        super(1, leaderboardFragment);
    }

    @Override
    public final String getName() {
        return "showProfile";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner, name and signature together identify the referenced function to Kotlin
        // reflection and to FunctionReference equality.
        return Reflection.getOrCreateKotlinClass(LeaderboardFragment.class);
    }

    @Override
    public final String getSignature() {
        return "showProfile(Lcom/dalvinor/winquik/data/model/ChallengeWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        ChallengeWinner challengeWinner = (ChallengeWinner) obj;
        if (challengeWinner != null) {
            LeaderboardFragment.openChallengeWinnerProfile((LeaderboardFragment) this.receiver, challengeWinner);
            return Unit.INSTANCE;
        }
        // A null argument never reaches the fragment: h.e is called with the parameter name and,
        // if it returns, throw null raises a NullPointerException.
        h.e("p1");
        throw null;
    }
}
