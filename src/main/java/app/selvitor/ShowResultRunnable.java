/*
 * Moves the game on to the next question when run, through the fragment's host activity.
 */
package app.selvitor;

import android.app.Activity;

import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;

public final class ShowResultRunnable implements Runnable {
    public final SelviTorFragment host;

    public ShowResultRunnable(SelviTorFragment selviTorFragment) {
        this.host = selviTorFragment;
    }

    public final void run() {
        Activity k = this.host.getActivity();
        // Nothing happens when the fragment is detached or its activity is finishing, so a late
        // run after leaving the screen does no work.
        if (k != null) {
            if (!k.isFinishing()) {
                // Assumes the host activity is a SelviTorActivity; any other activity type
                // throws ClassCastException.
                SelviTorActivity selviTorActivity = (SelviTorActivity) this.host.getActivity();
                // getActivity is read a second time, and a null there also ends the run quietly.
                if (selviTorActivity != null) {
                    selviTorActivity.nextQuestion();
                    return;
                }
                return;
            }
        }
    }
}
