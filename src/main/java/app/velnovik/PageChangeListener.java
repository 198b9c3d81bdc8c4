/*
 * Restarts the question countdown whenever the pager moves past its first page. Only
 * onPageSelected does anything; the two scroll callbacks are empty. For any page other than index
 * 0 it cancels the previous timer, sets the remaining value to 10000 and starts the timer again.
 * It also shows the time and progress views and hides the answer status view.
 */
package app.velnovik;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.dailygames.VelnoVikActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final VelnoVikActivity $activity;

    public PageChangeListener(VelnoVikActivity velnoVikActivity) {
        this.$activity = velnoVikActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.i
    public void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i
    public void onPageSelected(int i) {
        // Page 0 leaves the timer and views untouched, so selecting it again restarts nothing.
        if (i != 0) {
            VelnoVikActivity velnoVikActivity = this.$activity;
            if (velnoVikActivity.getTimer() != null) {
                // Cancelled before startTimer runs, so the count from the previous page is stopped
                // first; a null timer is skipped.
                velnoVikActivity.getTimer().cancel();
            }
            velnoVikActivity.setRemainingMillis(10000);
            velnoVikActivity.startTimer();
            TextView textView = (TextView) velnoVikActivity.getCachedView(R.id.tvTime);
            // Throws if the cached view lookup returns null, before any view changes visibility.
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTime");
            ApiInterface.Companion.show(textView);
            ProgressBar progressBar = (ProgressBar) velnoVikActivity.getCachedView(R.id.wheelprogress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "wheelprogress");
            ApiInterface.Companion.show(progressBar);
            TextView textView2 = (TextView) velnoVikActivity.getCachedView(R.id.tvAnswerStatus);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAnswerStatus");
            ApiInterface.Companion.hide(textView2);
        }
    }
}
