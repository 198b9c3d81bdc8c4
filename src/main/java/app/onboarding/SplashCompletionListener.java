/*
 * When the splash video finishes, this stops it and routes the user based on stored preferences.
 * With no stored user, the tutorial opens if its live-games flag reads false, and the sign-up
 * screen opens otherwise. With a user, the main screen opens and receives the type and
 * challenge_id extras that the splash was started with. Each branch finishes the splash activity,
 * so pressing back does not return to it.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.VideoView;

import app.model.User;

import c.b.b.a.a;

import com.dalvinor.winquik.ui.main.MainActivity;
import com.dalvinor.winquik.ui.start.SplashActivity;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.dalvinor.winquik.ui.start.tutorial.TutorialActivity;
import com.winquikapp.R;

import java.util.Objects;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    @Override
    public final void onCompletion(MediaPlayer p0) {
        ((VideoView) activity.findCachedViewById(R.id.videoView)).stopPlayback();
        Context context = activity.getApplicationContext();
        SharedPreferences preferences = context != null
                ? context.getSharedPreferences("WINQUIK_PREFENCES", 0) : null;
        // A missing preferences object passes null here. The result is cast to User, and a null
        // result selects the new-user branches below.
        User user = (User) a.M(preferences != null ? preferences.getString("USER", "") : null, User.class);

        if (user == null) {
            Context tutorialContext = activity.getApplicationContext();
            SharedPreferences tutorialPreferences = tutorialContext != null
                    ? tutorialContext.getSharedPreferences("WINQUIK_PREFENCES", 0) : null;
            Boolean tutorialSeen = tutorialPreferences != null
                    ? Boolean.valueOf(tutorialPreferences.getBoolean("TUTORIAL_LIVE_GAMES", false)) : null;
            // Comparing with Objects.equals against Boolean.FALSE keeps a null tutorialSeen (no
            // preferences) out of this branch. That case falls through to sign-up instead of the
            // tutorial.
            if (Objects.equals(tutorialSeen, Boolean.FALSE)) {
                Intent intent = new Intent(activity, TutorialActivity.class);
                intent.putExtra("open_sign_up", true);
                activity.startActivity(intent);
                // Calling finish() after starting the next screen removes the splash from the back
                // stack. The return skips the second launch below.
                activity.finish();
                return;
            }
        }

        Intent i;
        if (user == null) {
            i = new Intent(activity, SignUpActivity.class);
        } else {
            // Both extras are copied from the intent that launched the splash. getStringExtra
            // gives null when an extra is absent, and that null is passed on as is.
            i = new Intent(activity, MainActivity.class)
                    .putExtra("type", activity.getIntent().getStringExtra("type"))
                    .putExtra("challenge_id", activity.getIntent().getStringExtra("challenge_id"));
        }
        activity.startActivity(i);
        activity.finish();
    }

    public SplashCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }
}
