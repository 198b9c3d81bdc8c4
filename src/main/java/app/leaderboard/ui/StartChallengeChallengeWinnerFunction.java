package app.leaderboard.ui;

import app.model.ChallengeWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import c0.p.c.p;

/**
 * Bound reference to startChallenge for a ChallengeWinner. The receiver is the fragment passed to
 * the constructor.
 */
public final class StartChallengeChallengeWinnerFunction extends c0.p.c.g implements Function1 {
    public StartChallengeChallengeWinnerFunction(LeaderboardFragment leaderboardFragment) {
        super(1, leaderboardFragment);
    }

    @Override
    public final String f() {
        return "startChallenge";
    }

    @Override
    public final c0.s.c_2 g() {
        return p.a(LeaderboardFragment.class);
    }

    @Override
    public final String i() {
        return "startChallenge(Lcom/dalvinor/winquik/data/model/ChallengeWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        ChallengeWinner challengeWinner = (ChallengeWinner) obj;
        if (challengeWinner != null) {
            LeaderboardFragment.inviteChallengeWinner((LeaderboardFragment) this.f, challengeWinner);
            return Unit.INSTANCE;
        }
        // A null winner fails the parameter check named "p1", so no invite is sent.
        h.e("p1");
        throw null;
    }
}
