package app.leaderboard.ui;

import app.model.ChallengeWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import c0.p.c.p;

/**
 * Bound reference to showProfile for a ChallengeWinner. The name matches the LiveGameWinner
 * variant, and only the signature in i() tells them apart.
 */
public final class ShowProfileChallengeWinnerFunction extends c0.p.c.g implements Function1 {
    public ShowProfileChallengeWinnerFunction(LeaderboardFragment leaderboardFragment) {
        super(1, leaderboardFragment);
    }

    @Override
    public final String f() {
        return "showProfile";
    }

    @Override
    public final c0.s.c_2 g() {
        return p.a(LeaderboardFragment.class);
    }

    @Override
    public final String i() {
        return "showProfile(Lcom/dalvinor/winquik/data/model/ChallengeWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        ChallengeWinner challengeWinner = (ChallengeWinner) obj;
        if (challengeWinner != null) {
            LeaderboardFragment.openChallengeWinnerProfile((LeaderboardFragment) this.f, challengeWinner);
            return Unit.INSTANCE;
        }
        // A null winner fails the parameter check named "p1" instead of opening a profile.
        h.e("p1");
        throw null;
    }
}
