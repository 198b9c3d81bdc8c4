/*
 * Lists friends in a RecyclerView. Each row gets its photo and full name, a button labelled with
 * the challenge string, and the status text hidden. A tap on that button calls the adapter's
 * onFriendClick with the row's user, through an InviteClickListener that holds the view holder and
 * the user. The list is kept by reference, and the adapter itself never changes it.
 */
package app.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.a.b;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.model.User;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Holds only the row view. The class is inner so that its adapter field can point back to the
     * enclosing adapter.
     */
    public final class FriendViewHolder extends RecyclerView.ViewHolder
    {
        // Owning adapter, read by InviteClickListener
        public final FriendsAdapter adapter = FriendsAdapter.this;

        public FriendViewHolder(View view)
        {
            super(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        if(viewholder == null)
        {
            c0.p.c.h.e("holder");
            throw null;
        }
        FriendViewHolder holder = (FriendViewHolder)viewholder;
        // A null entry in the list ends binding with an exception instead of showing an empty row.
        User user = friends.get(i);
        if(user == null)
        {
            c0.p.c.h.e("item");
            throw null;
        }
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Each widget is found with findViewById on the current itemView at every bind. This way a
        // recycled row always receives the new user's text, visibility and click listener.
        Button button = (MaterialButton)itemView.findViewById(R.id.btnAddInvite);
        Intrinsics.checkExpressionValueIsNotNull(button, "itemView.btnAddInvite");
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        button.setText(itemView.getContext().getString(R.string.challenge));
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        MaterialButton inviteButton = (MaterialButton)itemView.findViewById(R.id.btnAddInvite);
        Intrinsics.checkExpressionValueIsNotNull(inviteButton, "itemView.btnAddInvite");
        ApiInterface.Companion.show(inviteButton);
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        MaterialTextView statusView = (MaterialTextView)itemView.findViewById(R.id.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tvStatus");
        ApiInterface.Companion.hide(statusView);
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        c.e.a.h requestManager = b.f((ImageView)itemView.findViewById(R.id.ivPhoto));
        Object photo = user.getPhoto();
        // falls back to the placeholder drawable when the user has no photo
        c.e.a.g requestBuilder = (c.e.a.g)requestManager.o(photo == null ? Integer.valueOf(R.drawable.placeholder_user) : photo).c();
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        requestBuilder.B((ImageView)itemView.findViewById(R.id.ivPhoto));
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView nameView = (TextView)itemView.findViewById(R.id.tvFullName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.tvFullName");
        // String.valueOf shows a null full name as the text null instead of throwing.
        nameView.setText(String.valueOf(user.getFullName()));
        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((MaterialButton)itemView.findViewById(R.id.btnAddInvite)).setOnClickListener(new InviteClickListener(holder, user));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        if(viewgroup == null)
        {
            c0.p.c.h.e("parent");
            throw null;
        }
        // Every row is inflated from item_friend. The view type argument is not used because there
        // is only one row type.
        return new FriendViewHolder(ApiInterface.Companion.inflate(viewgroup, R.layout.item_friend));
    }

    /**
     * A null list ends construction with an exception. The click callback is not checked and is
     * cast to take a User.
     */
    public FriendsAdapter(List<User> list, Function1<? super User, Unit> l)
    {
        if(list == null)
        {
            c0.p.c.h.e("friendList");
            throw null;
        }
        friends = list;
        onFriendClick = (Function1<User, Unit>)l;
    }

    @Override
    public int getItemCount()
    {
        // The count is read live from the list, so changes to the list appear only after the
        // adapter is notified of them.
        return friends.size();
    }

    public final List<User> friends;
    public final Function1<User, Unit> onFriendClick;
}
