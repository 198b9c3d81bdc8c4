package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;

/** The start is on its way: the loading indicator shows. */
final class OnStartLoading implements c0.p.b.l<Boolean, Unit> {
    private final LiveGameActivity activity;

    OnStartLoading(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit c(Boolean value) {
        ApiInterface.Companion.show(activity.findCachedView(R.id.progressbar));
        return Unit.INSTANCE;
    }
}
