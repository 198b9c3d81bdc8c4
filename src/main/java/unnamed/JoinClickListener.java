/*
 * Click listener for daily-winner entries on the leaderboard screen. The action code fixed at
 * construction chooses between inviting the winner and opening their profile. Each branch casts
 * target to LeaderboardFragment and item to DailyWinner, then passes both to one of the fragment's
 * static methods. Objects of the wrong type fail only when the tap happens.
 */
package unnamed;

import android.view.View;

import app.leaderboard.ui.LeaderboardFragment;
import app.model.DailyWinner;

public final class JoinClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    /**
     * Values are stored as given; their types are checked only by the casts in onClick.
     */
    public JoinClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Even codes 0, 2 and 4 call inviteDailyWinner and odd codes 1, 3 and 5 call
        // openDailyWinnerProfile; code 3, for example, opens the profile.
        int i2 = this.action;
        LeaderboardFragment leaderboardFragment;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            if (i2 == 5) {
                                leaderboardFragment = (LeaderboardFragment) this.target;
                                DailyWinner dailyWinner = (DailyWinner) this.item;
                                LeaderboardFragment.openDailyWinnerProfile(leaderboardFragment, dailyWinner);
                            } else {
                                // Codes outside 0 to 5 throw a NullPointerException.
                                throw null;
                            }
                        } else {
                            leaderboardFragment = (LeaderboardFragment) this.target;
                            DailyWinner dailyWinner2 = (DailyWinner) this.item;
                            LeaderboardFragment.inviteDailyWinner(leaderboardFragment, dailyWinner2);
                        }
                    } else {
                        leaderboardFragment = (LeaderboardFragment) this.target;
                        DailyWinner dailyWinner3 = (DailyWinner) this.item;
                        LeaderboardFragment.openDailyWinnerProfile(leaderboardFragment, dailyWinner3);
                    }
                } else {
                    leaderboardFragment = (LeaderboardFragment) this.target;
                    DailyWinner dailyWinner4 = (DailyWinner) this.item;
                    LeaderboardFragment.inviteDailyWinner(leaderboardFragment, dailyWinner4);
                }
            } else {
                leaderboardFragment = (LeaderboardFragment) this.target;
                DailyWinner dailyWinner5 = (DailyWinner) this.item;
                LeaderboardFragment.openDailyWinnerProfile(leaderboardFragment, dailyWinner5);
            }
        } else {
            leaderboardFragment = (LeaderboardFragment) this.target;
            DailyWinner dailyWinner6 = (DailyWinner) this.item;
            LeaderboardFragment.inviteDailyWinner(leaderboardFragment, dailyWinner6);
        }
    }
}
