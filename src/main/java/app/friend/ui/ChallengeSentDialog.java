/*
 * Shows a confirmation dialog from a layout resource over a transparent window, closes it when its
 * close icon is tapped, and runs an optional callback each time it is dismissed. The close icon is
 * found through a map from view id to view, created in onViewCreated and emptied in onDestroyView
 * so a recreated view is looked up again.
 */
package app.friend.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeSentDialog extends DialogFragment {

    /**
     * May be null; onDismiss checks it before invoking, and only after the fragment's own
     * dismissal handling has run.
     */
    public final Function0<Unit> onDismissCallback;
    public HashMap viewCache;
    public ChallengeSentDialog() {
        // Android recreates fragments through the no-argument constructor, so a restored dialog
        // has no callback.
        this(null);
    }

    public ChallengeSentDialog(Function0<Unit> onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            c0.p.c.h.e("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(com.winquikapp.R.layout.dialog_challlenge_sent_successfully, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Runs in onStart, after the dialog and its window exist; when either is null the
        // background is left as it is.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A cache hit skips findViewById; on a miss the view is found under the fragment's
            // current view and stored by its id.
            View view2 = (View) this.viewCache.get(Integer.valueOf(com.winquikapp.R.id.ivClose));
            if (view2 == null) {
                View view3 = getView();
                if (view3 != null) {
                    view2 = view3.findViewById(com.winquikapp.R.id.ivClose);
                    this.viewCache.put(Integer.valueOf(com.winquikapp.R.id.ivClose), view2);
                }
            }
            ((ImageView) view2).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChallengeSentDialog.this.dismiss();
                }
            });
            return;
        }
        c0.p.c.h.e("view");
        throw null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            super.onDismiss(dialogInterface);
            if (this.onDismissCallback != null) {
                this.onDismissCallback.invoke();
            }
            return;
        }
        c0.p.c.h.e("dialog");
        throw null;
    }
}
