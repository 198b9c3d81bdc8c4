/*
 * Opens one of two activities from the profile screen on a click, choosing by the index fixed at
 * construction. The owner is cast to ProfileFragment on each click and serves both as the Intent's
 * context source and as the component that starts the activity.
 */
package app.friend.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;
import com.dalvinor.winquik.ui.main.profile.paypal.PayPalActivity;

public final class ProfileClickListener implements View.OnClickListener {

    // 0 opens the profile editor, 1 opens the PayPal screen
    public final int index;
    /**
     * Typed as Object but cast to ProfileFragment inside onClick, so any other owner fails with
     * ClassCastException only when clicked.
     */
    public final Object owner;

    public ProfileClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            Fragment fragment = (ProfileFragment) this.owner;
            fragment.startActivity(new Intent(fragment.getContext(), EditProfileActivity.class));
        } else if (i == 1) {
            ((ProfileFragment) this.owner).startActivity(new Intent(((ProfileFragment) this.owner).getContext(), PayPalActivity.class));
        } else {
            throw null;
        }
    }
}
