/*
 * Runs the launch screen. It logs a first-open analytics event once, blocks hooked, emulated or
 * rooted devices with a dialog, and otherwise fades in the logo before playing an intro video.
 * Hook detection runs first and has its own dialog. The emulator check and two root checks share
 * the root dialog. Both dialogs end the activity. When the logo animation ends, a non-matching
 * package finishes the screen. Otherwise the video starts and its completion and prepared
 * listeners take the flow on. A new intent re-initialises the Branch session with the shared
 * listener.
 */
package com.dalvinor.winquik.ui.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.device.DeviceChecker;
import app.onboarding.SplashCompletionListener;
import app.onboarding.VideoPreparedListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.dalvinor.winquik.MyApplication;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import io.branch.referral.Branch;

public final class SplashActivity extends AppCompatActivity {

    /**
     * The shared stateless listener, so reInit on each new intent adds no new listener object.
     */
    public final Branch.BranchReferralInitListener deepLinkListener = DeepLinkListener.INSTANCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Context applicationContext = getApplicationContext();
        // Without an application context the preferences stay null and the first-open event is
        // skipped.
        SharedPreferences sharedPrefs = applicationContext != null
                ? applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0)
                : null;
        // A missing FIRST_TIME key reads as true, so only the very first launch logs the event.
        // The flag is written before logging, so a later launch never repeats it.
        if (sharedPrefs != null && sharedPrefs.getBoolean("FIRST_TIME", true)) {
            sharedPrefs.edit().putBoolean("FIRST_TIME", false).apply();
            FirebaseAnalytics.getInstance(this)
                    .logEvent("winquik_first_open", null);
        }

        // Hooking wins: a device that is both hooked and rooted sees only the hook message.
        if (new DeviceChecker().isHooked(this)) {
            showHookedDialog();
        } else if (!CommonUtils.isEmulator(this) && !CommonUtils.isRooted(this)
                && !new DeviceChecker().isRooted()) {
            animateLogo();
        } else {
            showRootedDialog();
        }
    }

    private void showHookedDialog() {
        // Not cancelable, so back or an outside tap cannot dismiss it. Its only exit is OK, which
        // finishes the activity through listener code 0.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.hook_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, new SplashDialogListener(0, this))
                .show();
    }

    private void showRootedDialog() {
        // Same blocking dialog with listener code 1, which also finishes the activity.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.root_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, new SplashDialogListener(1, this))
                .show();
    }

    private void animateLogo() {
        ImageView ivLogo = findViewById(R.id.ivLogo);
        // Animates to full opacity and scale over 1500 ms. The end action runs only after the
        // animation completes, so the package check and the video wait for it.
        ivLogo.animate().alpha(1f)
                .scaleX(1f).scaleY(1f)
                .setDuration(1500L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    //here condition check for winquik or not winquik

                    if (!MyApplication.getInstance().isWinquikPackage()) {
                        // For other packages the screen simply closes, with no video and no next
                        // screen started here.
                        finish();
                    } else {
                        ApiInterface.Companion.bounce(ivLogo);
                        // raw video resource id
                        String videoPath = "android.resource://" + getPackageName() + "/2131820563";
                        VideoView videoView = findViewById(R.id.videoView);
                        videoView.setVideoURI(Uri.parse(videoPath));
                        // What happens after playback is left to the completion listener.
                        videoView.setOnCompletionListener(new SplashCompletionListener(this));
                        // Puts the video surface above the window so it is not hidden behind the
                        // layout.
                        videoView.setZOrderOnTop(true);
                        videoView.start();
                        videoView.setBackground(null);
                        videoView.setOnPreparedListener(new VideoPreparedListener(this));
                    }
                }).start();
    }

    /**
     * Does no caching: every call performs a fresh findViewById.
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new link data when Branch
        // re-initialises on the next line.
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(deepLinkListener).reInit();
    }
}
