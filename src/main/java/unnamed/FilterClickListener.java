/*
 * Click listener for challenge rows in FriendAdapter. Action codes 0 through 3 all do the same
 * thing: they cast target to a FriendViewHolder and item to a Challenge, then pass the challenge
 * to the onChallengeClick callback reached through the holder's outer field. Any other code throws
 * a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.challenge.FriendAdapter;
import app.model.Challenge;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public FilterClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        throw null;
                    }
                    // target must be a FriendAdapter.FriendViewHolder and item a Challenge, or the
                    // cast fails.
                    FriendAdapter.FriendViewHolder holder = (FriendAdapter.FriendViewHolder) this.target;
                    Challenge challenge = (Challenge) this.item;
                    // The callback is read from the holder's outer object at click time, so
                    // whichever callback is set there when the tap happens is the one invoked.
                    holder.outer.onChallengeClick.invoke(challenge);
                    return;
                }
                FriendAdapter.FriendViewHolder holder2 = (FriendAdapter.FriendViewHolder) this.target;
                Challenge challenge2 = (Challenge) this.item;
                holder2.outer.onChallengeClick.invoke(challenge2);
                return;
            }
            FriendAdapter.FriendViewHolder holder3 = (FriendAdapter.FriendViewHolder) this.target;
            Challenge challenge3 = (Challenge) this.item;
            holder3.outer.onChallengeClick.invoke(challenge3);
            return;
        }
        // Code 0 takes the same path as codes 1 to 3.
        FriendAdapter.FriendViewHolder holder4 = (FriendAdapter.FriendViewHolder) this.target;
        Challenge challenge4 = (Challenge) this.item;
        holder4.outer.onChallengeClick.invoke(challenge4);
    }
}
