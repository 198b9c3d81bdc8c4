/*
 * Countdown for a question round in QuestionActivity. On each tick it shows the whole seconds left
 * in tvTime and updates the wheelprogress bar. When time runs out, it shows tvTimeUp, hides the
 * timer views, submits the answers and ends the turn. The caller starts it, and CountDownTimer
 * calls onTick at each interval and onFinish once at the end.
 */
package app.challenge.question;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.winquikapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLimitTimer extends CountDownTimer {
    public final QuestionActivity activity;
    public final long totalSeconds;

    public TimeLimitTimer(QuestionActivity questionActivity, long timeLimit, long totalSeconds, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = questionActivity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onFinish() {
        TextView textView = (TextView) this.activity.getCachedView(R.id.tvTimeUp);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTimeUp");
        ApiInterface.ViewHelper.show(textView);
        ProgressBar progressBar = (ProgressBar) this.activity.getCachedView(R.id.wheelprogress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "wheelprogress");
        ApiInterface.ViewHelper.hide(progressBar);
        TextView textView2 = (TextView) this.activity.getCachedView(R.id.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTime");
        ApiInterface.ViewHelper.hide(textView2);
        TextView textView3 = (TextView) this.activity.getCachedView(R.id.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvTime");
        // tvTime gets "0" although it was just hidden, so it reads 0 if it is shown again.
        textView3.setText("0");
        // Answers are submitted before finishChallengeTurn, so the turn ends only after whatever
        // was answered by then has been submitted.
        this.activity.submitAnswers();
        this.activity.finishChallengeTurn();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) this.activity.getCachedView(R.id.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTime");
        // Integer division truncates: 7450 ms left shows as 7.
        long secondsLeft = millisUntilFinished / 1000L;
        textView.setText(String.valueOf(secondsLeft));
        long elapsedProgress = (10L - secondsLeft) * this.totalSeconds * 360 / 100;
        ProgressBar progressBar = (ProgressBar) this.activity.getCachedView(R.id.wheelprogress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "wheelprogress");
        // The bar receives the raw milliseconds left; the cast to int is exact while that value
        // stays below Integer.MAX_VALUE.
        progressBar.setProgress((int) millisUntilFinished);
    }
}
