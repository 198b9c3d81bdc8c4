package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;

/** The start failed: the loading indicator goes and the message is shown. */
final class OnStartError implements c0.p.b.l<String, Unit> {
    private final LiveGameActivity activity;

    OnStartError(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit c(String value) {
        ApiInterface.Companion.hide(activity.findCachedView(R.id.progressbar));
        activity.showErrorDialog(value);
        return Unit.INSTANCE;
    }
}
