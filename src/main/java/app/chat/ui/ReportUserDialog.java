/*
 * Dialog fragment that asks for a reason to report a named user and hands the typed text to a
 * callback. onCreateView inflates dialog_report_user, and onViewCreated then fills the title,
 * keeps the send button disabled until the reason field has text, and on send passes the reason on
 * and dismisses. Views are looked up through getCachedView, whose cache onDestroyView empties.
 */
package app.chat.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.winquikapp.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportUserDialog extends DialogFragment {

    /**
     * Maps view id to found View; created lazily by getCachedView.
     */
    public HashMap viewCache;
    public final String userName;
    public final Function1<String, Unit> onReasonSubmitted;

    /**
     * The framework rebuilds fragments through this public no-arg constructor, which puts an empty
     * user name into the title.
     */
    public ReportUserDialog() {
        this("", null);
    }

    /**
     * A null userName ends construction with an exception; a null callback is allowed.
     */
    public ReportUserDialog(final String userName, final Function1<? super String, Unit> onReasonSubmitted) {
        if (userName == null) {
            c0.p.c.h.e("userName");
            throw null;
        }
        this.userName = userName;
        this.onReasonSubmitted = (Function1<String, Unit>) onReasonSubmitted;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (inflater == null) {
            c0.p.c.h.e("inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_report_user, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed layout, so a later view is looked up afresh
        // instead of returning stale views.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (view == null) {
            c0.p.c.h.e("view");
            throw null;
        }
        // getView() is already set here because onViewCreated runs after onCreateView returns.
        TextView tvTitle = (TextView) getCachedView(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setText(getString(R.string.report_s, userName));
        Button btSend = (MaterialButton)getCachedView(R.id.btSend);
        Intrinsics.checkExpressionValueIsNotNull(btSend, "btSend");
        btSend.setEnabled(false);
        TextInputEditText tieReason = (TextInputEditText) getCachedView(R.id.tieReason);
        Intrinsics.checkExpressionValueIsNotNull(tieReason, "tieReason");
        // Sending is only allowed once a reason has been typed.
        tieReason.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(final Editable s) {
                Button btSend = (MaterialButton)getCachedView(R.id.btSend);
                Intrinsics.checkExpressionValueIsNotNull(btSend, "btSend");
                // Any non-empty text enables sending, including whitespace alone: a single space
                // counts as a reason.
                btSend.setEnabled(!(s == null || s.length() == 0));
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
        ((MaterialButton)getCachedView(R.id.btSend)).setOnClickListener((v) -> {
            // A dialog the system recreated has no callback, so its send only closes it.
            if (onReasonSubmitted != null) {
                // The field's text is read at click time, not taken from the watcher.
                onReasonSubmitted.invoke(String.valueOf(((TextInputEditText)getCachedView(R.id.tieReason)).getText()));
            }
            dismiss();
        });
    }

    /**
     * Returns the view with id i from the fragment's current view and caches it. It returns null
     * while there is no view, before onCreateView or after onDestroyView. A null from findViewById
     * is stored, but the next call sees null and looks it up again.
     */
    public View getCachedView(final int i) {
        View res;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        res = (View)viewCache.get(i);
        if (res == null) {
            View contentView;
            if ((contentView = getView()) == null) {
                return null;
            }
            viewCache.put(i, res = contentView.findViewById(i));
        }
        return res;
    }
}
