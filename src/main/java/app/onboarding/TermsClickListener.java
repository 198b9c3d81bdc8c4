/*
 * One click handler serves all three controls of TermsDialogFragment, selected by type. Close
 * disposes the pending request and dismisses. The checkbox flips the accepted flag and mirrors it
 * into the confirm button's enabled state. Confirm shows a progress bar, runs the confirmation
 * action, then dismisses. The dialog is held as Object and cast in each case.
 */
package app.onboarding;

import android.view.View;

import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.winquikapp.R;

import app.signup.viewmodel.SubmitProfileAction;

public final class TermsClickListener implements View.OnClickListener {
    // 0: close, 1: toggle acceptance, 2: confirm
    public final int type;
    public final Object dialog;

    @Override
    public final void onClick(View p0) {
        switch (type) {
            case 0:
                ((TermsDialogFragment) dialog).dismissWithDispose();
                return;
            case 1: {
                TermsDialogFragment fragment = (TermsDialogFragment) dialog;
                // The flag is flipped rather than read from the checkbox. The flag and button stay
                // in step only because both start false in onViewCreated, and a second click
                // disables confirm again.
                fragment.accepted = !fragment.accepted;
                fragment.findCachedViewById(R.id.buttonConfirm).setEnabled(fragment.accepted);
                return;
            }
            case 2: {
                TermsDialogFragment fragment = (TermsDialogFragment) dialog;
                fragment.findCachedViewById(R.id.progressBarSign).setVisibility(View.VISIBLE);
                // The button is hidden while the progress bar shows, so it cannot take a second
                // confirm click while the action runs.
                fragment.findCachedViewById(R.id.buttonConfirm).setVisibility(View.INVISIBLE);
                // The confirm callback runs before dismissal, while the fragment is still
                // attached. A dialog the system recreated has none, so its sign-up screen submits.
                (fragment.onConfirm != null ? fragment.onConfirm
                        : new SubmitProfileAction((SignUpActivity) fragment.getActivity())).invoke();
                fragment.dismissWithDispose();
                return;
            }
            default:
                throw null;
        }
    }

    public TermsClickListener(int type, Object dialog) {
        this.type = type;
        this.dialog = dialog;
    }
}
