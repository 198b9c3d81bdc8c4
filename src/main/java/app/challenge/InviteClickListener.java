/*
 * Click listener for a friend row's invite button. It passes the bound user to the owning
 * adapter's onFriendClick, reached through the holder's adapter field.
 */
package app.challenge;

import android.view.View;

import app.model.User;

public final class InviteClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        holder.adapter.onFriendClick.invoke(user);
    }

    public final FriendsAdapter.FriendViewHolder holder;
    public final User user;

    public InviteClickListener(FriendsAdapter.FriendViewHolder friendviewholder, User user1)
    {
        holder = friendviewholder;
        user = user1;
    }
}
