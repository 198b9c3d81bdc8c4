package app.leaderboard.ui;

import app.model.LiveGameWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import c0.p.c.p;

/**
 * Bound reference to LeaderboardFragment's showProfile for a LiveGameWinner. It takes one argument
 * and returns the unit value Unit.INSTANCE.
 */
public final class ShowProfileLiveGameWinnerFunction extends c0.p.c.g implements Function1 {
    public ShowProfileLiveGameWinnerFunction(LeaderboardFragment leaderboardFragment) {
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
        return "showProfile(Lcom/dalvinor/winquik/data/model/LiveGameWinner;)V";
    }

    @Override
    public Object invoke(Object obj) {
        LiveGameWinner liveGameWinner = (LiveGameWinner) obj;
        if (liveGameWinner != null) {
            LeaderboardFragment.openLeaderboardWinnerProfile((LeaderboardFragment) this.f, liveGameWinner);
            return Unit.INSTANCE;
        }
        // A null winner fails the parameter check named "p1" instead of opening a profile.
        h.e("p1");
        throw null;
    }
}
