/*
 * Hands the end of media playback to the activity by calling its skipIntro.
 */
package app.selvitor;

import android.media.MediaPlayer;

import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;

public final class SelviTorCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SelviTorActivity activity;

    public SelviTorCompletionListener(SelviTorActivity selviTorActivity) {
        this.activity = selviTorActivity;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.skipIntro();
    }
}
