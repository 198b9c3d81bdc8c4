/*
 * Adapts a Kotlin one-argument function into a View.OnClickListener by passing each clicked view
 * to that function.
 */
package app.ui.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler encapsulating callback.
 */
public final class ClickCallbackListener implements View.OnClickListener {

    public final Function1 callback;

    public ClickCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The callback's return value is otherwise discarded, but it must be non-null or the
        // Kotlin check on the next line throws.
        Object invoke = callback.invoke(view);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
