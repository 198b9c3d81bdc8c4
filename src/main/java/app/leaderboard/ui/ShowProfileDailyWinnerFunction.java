package app.leaderboard.ui;

import app.model.DailyWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import c0.p.c.p;

/**
 * Bound reference to showProfile for a DailyWinner. The signature in i() must keep naming the
 * DailyWinner overload.
 */
public final class ShowProfileDailyWinnerFunction extends c0.p.c.g implements Function1 {
    public ShowProfileDailyWinnerFunction(LeaderboardFragment leaderboardFragment) {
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
        return "showProfile(Lcom/dalvinor/winquik/data/model/DailyWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        DailyWinner dailyWinner = (DailyWinner) obj;
        if (dailyWinner != null) {
            LeaderboardFragment.openDailyWinnerProfile((LeaderboardFragment) this.f, dailyWinner);
            return Unit.INSTANCE;
        }
        // A null winner fails the parameter check named "p1".
        h.e("p1");
        throw null;
    }
}
