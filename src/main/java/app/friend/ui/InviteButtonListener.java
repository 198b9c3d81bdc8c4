/*
 * Handles taps on a friend row's add button: a user with no friendship status yet is marked
 * pending, the button is relabelled, and the user goes to the adapter's primary action.
 */
package app.friend.ui;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.winquikapp.R;

import app.response.UserResponse;

import kotlin.jvm.internal.Intrinsics;

public final class InviteButtonListener implements View.OnClickListener {
    public final View view;
    public final FriendsAdapter.FriendHolder adapterListener;
    public final UserResponse friend;

    public InviteButtonListener(View view2, FriendsAdapter.FriendHolder adapterListener2, UserResponse userResponse) {
        this.view = view2;
        this.adapterListener = adapterListener2;
        this.friend = userResponse;
    }

    @Override
    public final void onClick(View view2) {
        CharSequence status = this.friend.getStatus();
        // only users without a friendship status can be invited
        if (status == null || status.length() == 0) {
            // Setting the status first means a second tap finds it non-empty and sends nothing
            // again for this entry.
            this.friend.setStatus("pending");
            Button button = (MaterialButton) this.view.findViewById(R.id.btnAddInvite);
            Intrinsics.checkExpressionValueIsNotNull(button, "btnAddInvite");
            button.setText("Pending");
            this.adapterListener.outer.onPrimaryAction.invoke(this.friend);
        }
    }
}
