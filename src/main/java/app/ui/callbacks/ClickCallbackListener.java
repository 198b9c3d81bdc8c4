package app.ui.callbacks;

import android.view.View;

import c0.p.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler encapsulating callback.
 */
public final class ClickCallbackListener implements View.OnClickListener {

    public final l callback;

    public ClickCallbackListener(l callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The return value of the callback is discarded, and the null check on it fails if the
        // callback returns null.
        Object invoke = callback.c(view);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
