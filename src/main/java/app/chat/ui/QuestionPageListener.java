/*
 * ViewPager2 page callback that keeps the live game's question screen in step with the selected
 * page. Every selection updates the question counter. From the second page onward, it also resets
 * the answer timer state and its views, then asks the pager's adapter to rebind the selected page.
 * It reads the total from the game on the activity's view model, so that game must be available
 * whenever a page is selected.
 */
package app.chat.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionPageListener extends ViewPager2.OnPageChangeCallback {
    public final LiveGameActivity activity;

    public QuestionPageListener(LiveGameActivity liveGameActivity) {
        this.activity = liveGameActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int totalQuestionsCount = this.activity.getViewModel().getGame().getTotalQuestionsCount();
        TextView textView = (TextView) this.activity.getCachedView(R.id.tvQuestionCount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvQuestionCount");
        Activity activity = this.activity;
        // Pages are zero-based, so the counter shows i + 1. For example, i = 2 with 10 questions
        // passes 3 and 10 to the question_count string.
        Object[] objArr = {Integer.valueOf(i + 1), Integer.valueOf(totalQuestionsCount)};
        textView.setText(activity.getString(R.string.question_count, objArr));
        // Page 0 is excluded, so selecting it changes only the counter and leaves the timer, its
        // views and the adapter as they are.
        if (i != 0) {
            int i2 = i + 1;
            // On the last question, e.g. i = 9 with 10 questions, the live-users label is hidden;
            // nothing in this method shows it again.
            if (i2 == totalQuestionsCount) {
                TextView usersLiveView = (TextView) this.activity.getCachedView(R.id.tvUsersLive);
                Intrinsics.checkExpressionValueIsNotNull(usersLiveView, "tvUsersLive");
                ApiInterface.Views.hide(usersLiveView);
            }
            LiveGameActivity liveGameActivity = this.activity;
            CountDownTimer countDownTimer = liveGameActivity.getGameTimer();
            // Any running timer for the previous question is cancelled before the time is reset; a
            // null timer is simply skipped.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The same 10000 figure appears below as the label text "10" and as the progress
            // value, so all three must change together.
            liveGameActivity.setGameTimeMillis(10000L);
            TextView timeView = (TextView) liveGameActivity.getCachedView(R.id.tvTime);
            Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
            ApiInterface.Views.show(timeView);
            FrameLayout frameLayout = (FrameLayout) liveGameActivity.getCachedView(R.id.wheelprogress);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "wheelprogress");
            ApiInterface.Views.show(frameLayout);
            TextView timeTextView = (TextView) liveGameActivity.getCachedView(R.id.tvTime);
            Intrinsics.checkExpressionValueIsNotNull(timeTextView, "tvTime");
            timeTextView.setText("10");
            ProgressBar progressBar = (ProgressBar) liveGameActivity.getCachedView(R.id.pbAnswerTimer);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbAnswerTimer");
            progressBar.setProgress((int) 10000L);
            TextView answerStatusView = (TextView) liveGameActivity.getCachedView(R.id.tvAnswerStatus);
            Intrinsics.checkExpressionValueIsNotNull(answerStatusView, "tvAnswerStatus");
            ApiInterface.Views.hide(answerStatusView);
            TextView timeOverView = (TextView) liveGameActivity.getCachedView(R.id.tvTimeOver);
            Intrinsics.checkExpressionValueIsNotNull(timeOverView, "tvTimeOver");
            ApiInterface.Views.hide(timeOverView);
            // Unlike the other lookups, the pager is null-checked softly: without a pager or an
            // adapter, the rebind is skipped.
            ViewPager2 viewPager = (ViewPager2) this.activity.getCachedView(R.id.viewPager);
            if (viewPager != null) {
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
