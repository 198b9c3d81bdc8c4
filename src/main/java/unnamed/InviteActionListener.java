/*
 * Click listener for FriendsAdapter rows that turns an action code into a call on the adapter's
 * primary or secondary callback. For codes 1 to 3 it also removes the row from the adapter's
 * friends list. Code 0 only fires the primary callback. Code 1 removes the row, then fires the
 * secondary callback. Code 2 marks the user accepted, fires the primary callback, then removes the
 * row. Code 3 fires the secondary callback, then removes the row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.friend.ui.FriendsAdapter;
import app.response.UserResponse;

public final class InviteActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public InviteActionListener(int action, Object target, Object item) {
        this.action = action;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 to 3 remove by adapter position, which is NO_POSITION (-1) when the holder has
        // no current position, so they return early instead of calling remove(-1). Code 0 skips
        // this check.
        if (action >= 1 && action <= 3 && ((FriendsAdapter.FriendHolder) this.target).getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        ((FriendsAdapter.FriendHolder) this.target).outer.onSecondaryAction.invoke((UserResponse) this.item);
                        FriendsAdapter.FriendHolder friendHolder = (FriendsAdapter.FriendHolder) this.target;
                        // The list changes first and notifyItemRemoved follows with the same
                        // position; with five friends and this row at index 3, four friends remain
                        // and row 3 is removed from view.
                        friendHolder.outer.friends.remove(friendHolder.getAdapterPosition());
                        FriendsAdapter.FriendHolder friendHolder2 = (FriendsAdapter.FriendHolder) this.target;
                        friendHolder2.outer.notifyItemRemoved(friendHolder2.getAdapterPosition());
                    } else {
                        // Codes below 0 or above 3 throw a NullPointerException.
                        throw null;
                    }
                } else {
                    ((UserResponse) this.item).setStatus("accepted");
                    ((FriendsAdapter.FriendHolder) this.target).outer.onPrimaryAction.invoke((UserResponse) this.item);
                    FriendsAdapter.FriendHolder friendHolder3 = (FriendsAdapter.FriendHolder) this.target;
                    friendHolder3.outer.friends.remove(friendHolder3.getAdapterPosition());
                    FriendsAdapter.FriendHolder friendHolder4 = (FriendsAdapter.FriendHolder) this.target;
                    friendHolder4.outer.notifyItemRemoved(friendHolder4.getAdapterPosition());
                }
            } else {
                FriendsAdapter.FriendHolder friendHolder5 = (FriendsAdapter.FriendHolder) this.target;
                friendHolder5.outer.friends.remove(friendHolder5.getAdapterPosition());
                FriendsAdapter.FriendHolder friendHolder6 = (FriendsAdapter.FriendHolder) this.target;
                friendHolder6.outer.notifyItemRemoved(friendHolder6.getAdapterPosition());
                ((FriendsAdapter.FriendHolder) this.target).outer.onSecondaryAction.invoke((UserResponse) this.item);
            }
        } else {
            ((FriendsAdapter.FriendHolder) this.target).outer.onPrimaryAction.invoke((UserResponse) this.item);
        }
    }
}
