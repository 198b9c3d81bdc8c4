/*
 * CountDownTimer that drives the pre-game countdown on the live game screen. Each tick rewrites
 * tvStartGame with the formatted minutes and seconds. On finish it cancels the activity's
 * countdown timer, stops the full-screen video and hides the background and intro-timer groups.
 * Both callbacks read the activity's countdownTimer, so it must be set before the first tick.
 */
package app.chat.ui;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Group;


import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class GameStartTimer extends CountDownTimer {
    public final LiveGameActivity activity;

    public GameStartTimer(LiveGameActivity liveGameActivity, long j, long j2, long j3) {
        // The second and third long arguments become CountDownTimer's total duration and tick
        // interval, in milliseconds.
        super(j2, j3);
        this.activity = liveGameActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        CountDownTimer countDownTimer = this.activity.getCountdownTimer();
        // A missing countdownTimer ends in a NullPointerException here rather than a silent
        // return, and the views below are left untouched.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            ((VideoView) this.activity.getCachedView(R.id.videoViewFull)).stopPlayback();
            Group group = (Group) this.activity.getCachedView(R.id.groupBackground);
            Intrinsics.checkExpressionValueIsNotNull(group, "groupBackground");
            ApiInterface.Views.hide(group);
            Group group2 = (Group) this.activity.getCachedView(R.id.groupIntroTimer);
            Intrinsics.checkExpressionValueIsNotNull(group2, "groupIntroTimer");
            ApiInterface.Views.hide(group2);
            this.activity.setVideoIntro(0);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        LiveGameActivity liveGameActivity = this.activity;
        int i = LiveGameActivity.TICK_INTERVAL;
        String formatFirst = liveGameActivity.formatMinutes(j);
        String formatSecond = this.activity.formatSeconds(j);
        TextView materialTextView = (MaterialTextView) this.activity.getCachedView(R.id.tvStartGame);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "tvStartGame");
        materialTextView.setText(this.activity.getString(R.string.game_starts_in, formatFirst, formatSecond));
        // The formatted values are parsed back to ints, so they must be numeric text or parseInt
        // throws. When they read as 1 and 0 (for example "01" and "00"), the activity's countdown
        // timer is finished at that tick rather than when the count reaches zero.
        if (Integer.parseInt(formatFirst) == 1 && Integer.parseInt(formatSecond) == 0) {
            CountDownTimer countDownTimer = this.activity.getCountdownTimer();
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
