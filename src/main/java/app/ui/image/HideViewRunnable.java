/*
 * Runnable that passes its stored view to ApiInterface.Companion.hideView when run, so the call
 * can be scheduled for later.
 */
package app.ui.image;

import android.view.View;

import com.dalvinor.winquik.data.remote.ApiInterface;

public final class HideViewRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        ApiInterface.Companion.hideView(view);
    }

    public HideViewRunnable(View view) {
        this.view = view;
    }
}
