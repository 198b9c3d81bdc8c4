/*
 * Click listener for LeaderboardAdapter rows holding a DailyWinner: action 0 fires the outer
 * adapter's onPhotoClick, action 1 its onChallengeClick, and any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.leaderboard.LeaderboardAdapter;
import app.model.DailyWinner;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public ItemClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 != 0) {
            // target must be a LeaderboardViewHolder, or the cast fails on the click.
            if (i2 == 1) {
                ((LeaderboardAdapter.LeaderboardViewHolder) this.target).outer.onChallengeClick.invoke((DailyWinner) this.item);
                return;
            }
            throw null;
        }
        ((LeaderboardAdapter.LeaderboardViewHolder) this.target).outer.onPhotoClick.invoke((DailyWinner) this.item);
    }
}
