/*
 * When the tutorial video finishes, stops its playback and closes the tutorial screen, first
 * opening sign-up when the launching intent asks for it.
 */
package app.tutorial;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.dalvinor.winquik.ui.start.tutorial.TutorialActivity;
import com.winquikapp.R;

public final class TutorialCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TutorialActivity activity;

    public TutorialCompletionListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ((VideoView) this.activity.getCachedView(R.id.videoView)).stopPlayback();
        // Only the extra's presence is checked, not its value. finish runs in both cases, so the
        // tutorial screen leaves the back stack.
        if (this.activity.getIntent().hasExtra("open_sign_up")) {
            this.activity.startActivity(new Intent(this.activity, SignUpActivity.class));
        }
        this.activity.finish();
    }
}
