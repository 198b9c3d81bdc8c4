/*
 * Click listener for leaderboard challenge-winner rows. The action code picked at construction
 * decides whether a tap invites the winner or opens their profile. Each branch casts target to
 * LeaderboardFragment and item to ChallengeWinner and hands both to a static method of the
 * fragment. The objects passed in must be of those types, or the tap throws a ClassCastException.
 */
package unnamed;

import android.view.View;

import app.leaderboard.ui.LeaderboardFragment;
import app.model.ChallengeWinner;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    /**
     * Stores the three values unchanged; nothing is checked until onClick runs.
     */
    public ActionClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Even codes 0, 2 and 4 invite, and odd codes 1, 3 and 5 open the profile; for example,
        // code 4 calls inviteChallengeWinner.
        int i2 = this.action;
        LeaderboardFragment leaderboardFragment;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            if (i2 == 5) {
                                leaderboardFragment = (LeaderboardFragment) this.target;
                                ChallengeWinner challengeWinner = (ChallengeWinner) this.item;
                                LeaderboardFragment.openChallengeWinnerProfile(leaderboardFragment, challengeWinner);
                            } else {
                                // Any code outside 0 to 5 reaches throw null, which raises a
                                // NullPointerException on the click.
                                throw null;
                            }
                        } else {
                            leaderboardFragment = (LeaderboardFragment) this.target;
                            ChallengeWinner challengeWinner2 = (ChallengeWinner) this.item;
                            LeaderboardFragment.inviteChallengeWinner(leaderboardFragment, challengeWinner2);
                        }
                    } else {
                        leaderboardFragment = (LeaderboardFragment) this.target;
                        ChallengeWinner challengeWinner3 = (ChallengeWinner) this.item;
                        LeaderboardFragment.openChallengeWinnerProfile(leaderboardFragment, challengeWinner3);
                    }
                } else {
                    leaderboardFragment = (LeaderboardFragment) this.target;
                    ChallengeWinner challengeWinner4 = (ChallengeWinner) this.item;
                    LeaderboardFragment.inviteChallengeWinner(leaderboardFragment, challengeWinner4);
                }
            } else {
                leaderboardFragment = (LeaderboardFragment) this.target;
                ChallengeWinner challengeWinner5 = (ChallengeWinner) this.item;
                LeaderboardFragment.openChallengeWinnerProfile(leaderboardFragment, challengeWinner5);
            }
        } else {
            leaderboardFragment = (LeaderboardFragment) this.target;
            ChallengeWinner challengeWinner6 = (ChallengeWinner) this.item;
            LeaderboardFragment.inviteChallengeWinner(leaderboardFragment, challengeWinner6);
        }
    }
}
