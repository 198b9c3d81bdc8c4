/*
 * Click listener for WinChallengeActivity in which actions 0 and 1 both just finish the activity
 * held as target; any other code throws a NullPointerException on click.
 */
package unnamed;

import android.view.View;

import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FinishClickListener(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 != 0) {
            if (i2 == 1) {
                ((WinChallengeActivity) this.target).finish();
                return;
            }
            throw null;
        }
        ((WinChallengeActivity) this.target).finish();
    }
}
