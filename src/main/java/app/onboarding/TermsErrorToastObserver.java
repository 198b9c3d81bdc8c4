/*
 * Handles a failed terms request for TermsDialogFragment: it hides the spinner and shows the
 * throwable's message in a short toast. The accept checkbox stays disabled, so the terms cannot be
 * accepted.
 */
package app.onboarding;

import android.widget.Toast;
import io.reactivex.functions.Consumer;

public final class TermsErrorToastObserver<T> implements Consumer {
    public final TermsDialogFragment dialog;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        dialog.setLoadingState(false);
        Toast.makeText(dialog.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public TermsErrorToastObserver(TermsDialogFragment dialog) {
        this.dialog = dialog;
    }
}
