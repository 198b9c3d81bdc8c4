/*
 * Success callback: the Boolean it receives is never read, so every call hides the progress bar
 * found through the activity's view cache and returns Unit.
 */
package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The start result arrived: the loading indicator goes. */
final class OnStartSuccess implements Function1<Boolean, Unit> {
    private final LiveGameActivity activity;

    OnStartSuccess(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean value) {
        ApiInterface.Companion.hide(activity.findCachedView(R.id.progressbar));
        return Unit.INSTANCE;
    }
}
