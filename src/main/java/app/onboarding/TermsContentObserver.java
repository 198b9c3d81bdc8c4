/*
 * Receives the loaded Terms for TermsDialogFragment, hides the spinner, and renders the HTML
 * description into the terms text. Only then does it enable the accept checkbox, so the user can
 * accept only after the terms have arrived.
 */
package app.onboarding;

import android.text.Html;
import android.widget.TextView;

import app.model.Terms;

import com.winquikapp.R;
import io.reactivex.functions.Consumer;

public final class TermsContentObserver<T> implements Consumer {
    public final TermsDialogFragment dialog;

    @Override
    public void accept(Object o) {
        Terms terms = (Terms) o;
        dialog.setLoadingState(false);
        TextView textViewTerms = (TextView) dialog.findCachedViewById(R.id.textViewTerms);
        textViewTerms.setText(Html.fromHtml(terms.getDescription(), 0));
        dialog.findCachedViewById(R.id.checkBoxAccept).setEnabled(true);
    }

    public TermsContentObserver(TermsDialogFragment dialog) {
        this.dialog = dialog;
    }
}
