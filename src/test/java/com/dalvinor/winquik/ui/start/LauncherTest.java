/*
 * Checks the launcher activity and the tutorial through the flags they write to the
 * WINQUIK_PREFENCES preferences. The splash is checked as the manifest's entry point, for logging
 * the first open, clearing FIRST_TIME and refusing this device with a dialog.
 * SplashCompletionListener is called directly to end the splash video, and the test checks that it
 * routes to the tutorial, sign-up or main screen from TUTORIAL_LIVE_GAMES and a stored user. State
 * between steps passes only through those preferences and the user Run.signIn stores.
 */
package com.dalvinor.winquik.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.SplashCompletionListener;

import com.dalvinor.winquik.ui.main.MainActivity;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.dalvinor.winquik.ui.start.tutorial.TutorialActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.winquikapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Run;

/** The launcher with its device checks in force, the routing after its video, and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The preferences file where the screens keep their flags; reading it shows what they wrote.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("WINQUIK_PREFENCES", 0);
    }

    @Test
    public void theLauncherLogsTheFirstOpenAndRefusesThisEmulatedDevice() {
        // Resolves the manifest's launcher intent to prove SplashActivity is the entry point, and
        // starts it with that same intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Run.start(SplashActivity.class, launch);
        assertTrue(FirebaseAnalytics.getInstance(splash).events.stream().anyMatch(event -> event.first.equals("winquik_first_open")));
        // The default of true means an unwritten flag would fail this check; false shows the
        // splash stored it.
        assertFalse(prefs().getBoolean("FIRST_TIME", true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.root_message), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the refusal finishes the splash without starting any other screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(splash::isFinishing);
        assertNull(Run.nextStarted(splash));
    }

    @Test
    public void afterTheVideoANewUserSeesTheTutorialThenSignUpAndAStoredUserTheMainScreen() {
        SplashActivity splash = Run.start(SplashActivity.class);
        // Calling onCompletion directly stands for the end of the splash video; no MediaPlayer is
        // passed.
        new SplashCompletionListener(splash).onCompletion(null);
        Intent tutorial = Run.nextStarted(splash);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // A new user goes to the tutorial with open_sign_up set, which the tutorial later uses to
        // open sign-up.
        assertTrue(tutorial.getBooleanExtra("open_sign_up", false));
        assertTrue(splash.isFinishing());

        // Once the tutorial flag is stored, the splash skips the tutorial and opens sign-up.
        prefs().edit().putBoolean("TUTORIAL_LIVE_GAMES", true).commit();
        SplashActivity again = Run.start(SplashActivity.class);
        new SplashCompletionListener(again).onCompletion(null);
        assertEquals(SignUpActivity.class.getName(), Run.nextStarted(again).getComponent().getClassName());

        // With a signed-in user the splash passes its own type and challenge_id extras on to
        // MainActivity, here a new_challenge for challenge 9.
        Run.signIn("Ana Splash");
        SplashActivity signedIn = Run.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SplashActivity.class).putExtra("type", "new_challenge").putExtra("challenge_id", "9"));
        new SplashCompletionListener(signedIn).onCompletion(null);
        Intent main = Run.nextStarted(signedIn);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("new_challenge", main.getStringExtra("type"));
        assertEquals("9", main.getStringExtra("challenge_id"));
    }

    @Test
    public void theTutorialShowsItsPagesThenPlaysItsVideoAndOpensSignUp() {
        TutorialActivity tutorial = Run.start(TutorialActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TutorialActivity.class).putExtra("open_sign_up", true));
        // Opening the tutorial stores TUTORIAL_LIVE_GAMES at once, the flag that later makes the
        // splash skip it.
        assertTrue(prefs().getBoolean("TUTORIAL_LIVE_GAMES", false));
        ViewPager2 pages = tutorial.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getItemCount());

        // Close switches from the four pages to the video, whose URI must end with the resource
        // number the test expects.
        tutorial.findViewById(R.id.ivClose).performClick();
        VideoView video = tutorial.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + 0x7f11001b));
        // Ending the video starts sign-up because open_sign_up was set, and the tutorial finishes.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(SignUpActivity.class.getName(), Run.nextStarted(tutorial).getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        TutorialActivity other = Run.start(TutorialActivity.class);
        // A synchronous local broadcast carrying the live-games flag finishes a tutorial opened
        // without extras.
        LocalBroadcastManager.getInstance(other).sendBroadcastSync(new Intent("local_broadcast_live_games")
                .putExtra("local_broadcast_live_games", true));
        assertTrue(other.isFinishing());
    }
}
