/*
 * Click listener for WinnerAdapter rows holding a ChallengeWinner: action 0 fires the outer
 * adapter's onPhotoClick, action 1 its onChallengeClick, and any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.leaderboard.WinnerAdapter;
import app.model.ChallengeWinner;

public final class ListItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public ListItemClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 != 0) {
            // target must be a WinnerViewHolder, or the cast fails when the row is tapped.
            if (i2 == 1) {
                ((WinnerAdapter.WinnerViewHolder) this.target).outer.onChallengeClick.invoke((ChallengeWinner) this.item);
                return;
            }
            throw null;
        }
        ((WinnerAdapter.WinnerViewHolder) this.target).outer.onPhotoClick.invoke((ChallengeWinner) this.item);
    }
}
