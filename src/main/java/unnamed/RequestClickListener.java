/*
 * Click listener for LeaderboardDataAdapter rows holding a LiveGameWinner: action 0 fires the
 * outer adapter's onPhotoClick, action 1 its onChallengeClick, and any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.leaderboard.LeaderboardDataAdapter;
import app.model.LiveGameWinner;

public final class RequestClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public RequestClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 != 0) {
            // target must be a LeaderboardDataViewHolder and item a LiveGameWinner, or the click
            // throws a ClassCastException.
            if (i2 == 1) {
                ((LeaderboardDataAdapter.LeaderboardDataViewHolder) this.target).outer.onChallengeClick.invoke((LiveGameWinner) this.item);
                return;
            }
            throw null;
        }
        ((LeaderboardDataAdapter.LeaderboardDataViewHolder) this.target).outer.onPhotoClick.invoke((LiveGameWinner) this.item);
    }
}
