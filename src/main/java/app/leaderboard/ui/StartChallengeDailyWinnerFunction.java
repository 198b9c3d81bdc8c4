package app.leaderboard.ui;

import app.model.DailyWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import c0.p.c.p;

/**
 * Bound reference to startChallenge for a DailyWinner. It invites through the fragment held in f.
 */
public final class StartChallengeDailyWinnerFunction extends c0.p.c.g implements Function1 {
    public StartChallengeDailyWinnerFunction(LeaderboardFragment leaderboardFragment) {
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
        return "startChallenge(Lcom/dalvinor/winquik/data/model/DailyWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        DailyWinner dailyWinner = (DailyWinner) obj;
        if (dailyWinner != null) {
            LeaderboardFragment.inviteDailyWinner((LeaderboardFragment) this.f, dailyWinner);
            return Unit.INSTANCE;
        }
        // A null winner fails the parameter check named "p1", so no invite is sent.
        h.e("p1");
        throw null;
    }
}
