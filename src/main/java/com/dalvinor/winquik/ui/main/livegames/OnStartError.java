package com.dalvinor.winquik.ui.main.livegames;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

/** The start failed: the loading indicator goes and the message is shown. */
final class OnStartError implements c0.p.b.l<String, c0.k> {
    private final LiveGameActivity activity;

    OnStartError(LiveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public c0.k c(String value) {
        ApiInterface.Companion.hide(activity.findCachedView(R.id.progressbar));
        activity.showErrorDialog(value);
        return c0.k.a;
    }
}
