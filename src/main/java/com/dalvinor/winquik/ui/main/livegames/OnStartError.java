/*
 * Error callback: it hides the progress bar through the activity's view cache, then shows the
 * given message in the activity's error dialog, and returns Unit as a Kotlin function type
 * requires.
 */
package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The start failed: the loading indicator goes and the message is shown. */
final class OnStartError implements Function1<String, Unit> {
    private final LiveGameActivity activity;

    OnStartError(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String value) {
        ApiInterface.Companion.hide(activity.findCachedView(R.id.progressbar));
        activity.showErrorDialog(value);
        return Unit.INSTANCE;
    }
}
