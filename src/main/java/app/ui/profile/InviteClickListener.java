/*
 * Click listener for the profile dialog's challenge button: it dismisses the dialog and opens
 * ChallengeInviteActivity with the shown user attached as the "user_invite_ext" extra.
 */
package app.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.User;


import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InviteClickListener implements View.OnClickListener {
    public final UserProfileDialogFragment fragment;
    public final User user;

    public InviteClickListener(UserProfileDialogFragment userProfileDialogFragment, User user) {
        this.fragment = userProfileDialogFragment;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first and the activity is then started through the same
        // fragment. The intent's context comes from the clicked view rather than from the
        // fragment.
        this.fragment.dismiss();
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        Context context = view.getContext();
        Intent intent = new Intent(context, ChallengeInviteActivity.class);
        intent.putExtra("user_invite_ext", this.user);
        this.fragment.startActivity(intent);
    }
}
