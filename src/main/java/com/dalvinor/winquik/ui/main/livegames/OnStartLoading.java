/*
 * Loading callback: the Boolean it receives is never read, so every call shows the progress bar
 * found through the activity's view cache and returns Unit.
 */
package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The start is on its way: the loading indicator shows. */
final class OnStartLoading implements Function1<Boolean, Unit> {
    private final LiveGameActivity activity;

    OnStartLoading(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean value) {
        ApiInterface.Companion.show(activity.findCachedView(R.id.progressbar));
        return Unit.INSTANCE;
    }
}
