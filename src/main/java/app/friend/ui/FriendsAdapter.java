/*
 * Shows UserResponse rows in a RecyclerView, with an optional loading row after the last one.
 * getItemCount and getItemViewType agree on that extra slot, so onCreateViewHolder builds a
 * LoadingHolder for it and a FriendHolder for every other position. onBindViewHolder then shapes
 * each friend row by listType. For Invite, Friends or Pending it decides whether the remove icon,
 * status text and action button show, what the button says, and which listener gets the clicks.
 * Photo and full name are filled in for every friend row whatever the type.
 */
package app.friend.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.response.UserResponse;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import unnamed.InviteActionListener;

public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps the caller's list, not a copy. Its size is read on every count and
     * type query, so the list must not change without RecyclerView being notified.
     */
    public List<UserResponse> friends;
    /**
     * Only the exact, case-sensitive strings Invite, Friends and Pending change the row. Any other
     * value leaves just the photo and name set.
     */
    public final String listType;
    public final kotlin.jvm.functions.Function1<UserResponse, ?> onPrimaryAction;
    public final kotlin.jvm.functions.Function1<UserResponse, ?> onSecondaryAction;
    /**
     * For Friends rows the remove icon shows only while this is null; when an id is set the icon
     * is hidden.
     */
    public final Integer currentUserId;
    /**
     * When true, getItemCount adds one loading row after the last friend.
     */
    public boolean showLoading;

    /**
     * Wraps an inflated item_friend view; each bind looks up its child views by id again.
     */
    public final class FriendHolder extends RecyclerView.ViewHolder {
        /** The adapter that made this holder. */
        public final FriendsAdapter outer = FriendsAdapter.this;

        public FriendHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the item_loading view; nothing is ever bound to it.
     */
    public final class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * friendList and friendshipRequest must be non-null, and a null for either stops construction
     * before any field is set. currentUserId and both callbacks are stored without a check.
     */
    public FriendsAdapter(List<UserResponse> friendList, String friendshipRequest, Integer currentUserId, kotlin.jvm.functions.Function1<? super UserResponse, ?> onPrimaryAction, kotlin.jvm.functions.Function1<? super UserResponse, ?> onSecondaryAction) {
        if (friendList == null) {
            c0.p.c.h.e("friendList");
            throw null;
        }

        if (friendshipRequest == null) {
            c0.p.c.h.e("friendshipRequest");
            throw null;
        }

        this.friends = friendList;
        this.listType = friendshipRequest;
        this.currentUserId = currentUserId;
        // These casts only change the generic type; they are unchecked and do nothing at run time.
        this.onPrimaryAction = (kotlin.jvm.functions.Function1<UserResponse, ?>) onPrimaryAction;
        this.onSecondaryAction = (kotlin.jvm.functions.Function1<UserResponse, ?>) onSecondaryAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        if (viewGroup == null) {
            c0.p.c.h.e("parent");
            throw null;
        }
        // Type 1 is a friend row and type 2 the loading row, as getItemViewType returns. Any other
        // value throws IllegalArgumentException.
        switch (i) {
            case 1: {
                View view = ApiInterface.DefaultImpls.inflate(viewGroup, R.layout.item_friend);
                holder = new FriendHolder(view);
                break;
            }
            case 2: {
                View view2 = ApiInterface.DefaultImpls.inflate(viewGroup, R.layout.item_loading);
                holder = new LoadingHolder(view2);
                break;
            }
            default:
                throw new IllegalArgumentException("Error item type");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: three friends with showLoading set gives 4 rows, and the fourth is the loading
        // row.
        if (this.showLoading) {
            return this.friends.size() + 1;
        }
        return this.friends.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only the slot just past the last friend is the loading row. With three friends, position
        // 3 gives 2 and positions 0 to 2 give 1; with showLoading off every position gives 1.
        if (this.showLoading && this.friends.size() == i) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            c0.p.c.h.e("holder");
            throw null;
        }
        // The type is worked out again from the position, and it decides which holder cast below
        // is made.
        int itemViewType = getItemViewType(i);
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                // Loading rows carry no data, so the cast is the only work done.
                LoadingHolder loadingHolder = (LoadingHolder) viewHolder;
            }
        } else {
            FriendHolder holder = (FriendHolder) viewHolder;
            // A null entry in the list stops binding with an exception.
            UserResponse userResponse = this.friends.get(i);
            if (userResponse == null) {
                c0.p.c.h.e("item");
                throw null;
            }

            View view = holder.itemView;
            String type = this.listType;
            // The hash comparison picks a branch and the equals check confirms it. A hash that
            // matches but has different text leaves the row untouched.
            int hashCode = type.hashCode();
            // Used both as the Invite button label and as the string the Pending branch compares
            // against.
            String pendingText = "Pending";
            boolean empty;
            if (hashCode == -2099832023) {
                if (type.equals("Invite")) {
                    // Invite rows never offer removal.
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivRemoveFriend);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "ivRemoveFriend");
                    ApiInterface.DefaultImpls.hide(imageView);

                    Button button = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(button, "btnAddInvite");
                    String status = userResponse.getStatus();
                    // Example: a null or empty status gives the label Add, and any non-empty
                    // status gives Pending. Clicks go to InviteButtonListener with this view,
                    // holder and item.
                    if (status == null || status.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    button.setText(!empty ? pendingText : "Add");
                    ((MaterialButton) view.findViewById(R.id.btnAddInvite)).setOnClickListener(new InviteButtonListener(view, holder, userResponse));
                }
            } else if (hashCode != 982065527) {
                if (hashCode == 1064558965 && type.equals("Friends")) {
                    MaterialTextView textView = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvStatus");
                    ApiInterface.DefaultImpls.hide(textView);
                    // Removal is offered only when the adapter got no currentUserId.
                    if (this.currentUserId == null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.ivRemoveFriend);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivRemoveFriend");
                        ApiInterface.DefaultImpls.show(imageView);
                    } else {
                        ImageView imageView = (ImageView) view.findViewById(R.id.ivRemoveFriend);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivRemoveFriend");
                        ApiInterface.DefaultImpls.hide(imageView);
                    }

                    // The button is hidden here, but its label and click listener below are still
                    // set.
                    MaterialButton button2 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(button2, "btnAddInvite");
                    ApiInterface.DefaultImpls.hide(button2);
                    Button button = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(button, "btnAddInvite");
                    // Button clicks go to InviteActionListener with code 0 and remove-icon clicks
                    // with code 1. Each listener is bound to this holder and item.
                    button.setText("Challenge");
                    ((MaterialButton) view.findViewById(R.id.btnAddInvite)).setOnClickListener(new InviteActionListener(0, holder, userResponse));
                    ((ImageView) view.findViewById(R.id.ivRemoveFriend)).setOnClickListener(new InviteActionListener(1, holder, userResponse));
                }
            } else if (type.equals(pendingText)) {
                // Pending rows always show the remove icon. For both sender states its clicks go
                // to InviteActionListener with code 3.
                ImageView imageView2 = (ImageView) view.findViewById(R.id.ivRemoveFriend);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivRemoveFriend");
                ApiInterface.DefaultImpls.show(imageView2);
                // The item's isSenderUser flag chooses between an Accept button and a plain
                // Pending label.
                if (userResponse.isSenderUser()) {
                    // view2 and view are both holder.itemView, and the hide comes last, so
                    // tvStatus ends up hidden in this case.
                    View view2 = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                    MaterialTextView textView2 = (MaterialTextView) view2.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvStatus");
                    ApiInterface.DefaultImpls.show(textView2);

                    MaterialTextView textView3 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "tvStatus");
                    ApiInterface.DefaultImpls.hide(textView3);
                    Button button3 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(button3, "btnAddInvite");
                    ApiInterface.DefaultImpls.show(button3);
                    // Accept clicks go to InviteActionListener with code 2.
                    button3.setText("Accept");
                    ((MaterialButton) view.findViewById(R.id.btnAddInvite)).setOnClickListener(new InviteActionListener(2, holder, userResponse));
                } else {
                    // With no button to offer, the status text is shown reading Pending.
                    MaterialButton button4 = (MaterialButton) view.findViewById(R.id.btnAddInvite);
                    Intrinsics.checkExpressionValueIsNotNull(button4, "btnAddInvite");
                    ApiInterface.DefaultImpls.hide(button4);
                    View view3 = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                    MaterialTextView textView4 = (MaterialTextView) view3.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.tvStatus");
                    ApiInterface.DefaultImpls.show(textView4);

                    MaterialTextView textView5 = (MaterialTextView) view.findViewById(R.id.tvStatus);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "tvStatus");
                    textView5.setText("Pending");
                }
                ((ImageView) view.findViewById(R.id.ivRemoveFriend)).setOnClickListener(new InviteActionListener(3, holder, userResponse));
            }
            // Runs for every friend row, including one whose listType matched no branch. getUser()
            // must be non-null here and for the name below.
            ApiInterface.DefaultImpls.loadImage((ImageView) view.findViewById(R.id.ivPhoto), userResponse.getUser().getPhotoUrl(), R.drawable.placeholder_user, true);

            View view4 = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            TextView textView6 = (TextView) view4.findViewById(R.id.tvFullName);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "itemView.tvFullName");
            textView6.setText(userResponse.getUser().getFullName());
        }
    }

}
