/*
 * Click listener for live-game winners on the leaderboard screen. The action code set at
 * construction decides whether a tap invites the winner or opens their profile. Every handled code
 * casts target to LeaderboardFragment and item to LiveGameWinner before calling a static fragment
 * method. Passing other types shows up as a ClassCastException on the tap.
 */
package unnamed;

import android.view.View;

import app.leaderboard.ui.LeaderboardFragment;
import app.model.LiveGameWinner;

public final class QuestionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    /**
     * The constructor keeps its arguments as given; nothing is validated before onClick.
     */
    public QuestionClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Even codes 0, 2 and 4 go to inviteLeaderboardWinner and odd codes 1, 3 and 5 to
        // openLeaderboardWinnerProfile; code 2, for example, sends an invite.
        int i2 = this.action;
        LeaderboardFragment leaderboardFragment;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            if (i2 == 5) {
                                leaderboardFragment = (LeaderboardFragment) this.target;
                                LiveGameWinner liveGameWinner = (LiveGameWinner) this.item;
                                LeaderboardFragment.openLeaderboardWinnerProfile(leaderboardFragment, liveGameWinner);
                            } else {
                                // Any code outside 0 to 5 throws a NullPointerException.
                                throw null;
                            }
                        } else {
                            leaderboardFragment = (LeaderboardFragment) this.target;
                            LiveGameWinner liveGameWinner2 = (LiveGameWinner) this.item;
                            LeaderboardFragment.inviteLeaderboardWinner(leaderboardFragment, liveGameWinner2);
                        }
                    } else {
                        leaderboardFragment = (LeaderboardFragment) this.target;
                        LiveGameWinner liveGameWinner3 = (LiveGameWinner) this.item;
                        LeaderboardFragment.openLeaderboardWinnerProfile(leaderboardFragment, liveGameWinner3);
                    }
                } else {
                    leaderboardFragment = (LeaderboardFragment) this.target;
                    LiveGameWinner liveGameWinner4 = (LiveGameWinner) this.item;
                    LeaderboardFragment.inviteLeaderboardWinner(leaderboardFragment, liveGameWinner4);
                }
            } else {
                leaderboardFragment = (LeaderboardFragment) this.target;
                LiveGameWinner liveGameWinner5 = (LiveGameWinner) this.item;
                LeaderboardFragment.openLeaderboardWinnerProfile(leaderboardFragment, liveGameWinner5);
            }
        } else {
            leaderboardFragment = (LeaderboardFragment) this.target;
            LiveGameWinner liveGameWinner6 = (LiveGameWinner) this.item;
            LeaderboardFragment.inviteLeaderboardWinner(leaderboardFragment, liveGameWinner6);
        }
    }
}
