/*
 * Runnable that passes its TextView to ApiInterface.Companion.update when run, so that call can be
 * scheduled to run later.
 */
package app.velnovik;

import android.widget.TextView;

import com.dalvinor.winquik.data.remote.ApiInterface;

public final class TextViewUpdater implements Runnable {
    public final TextView $this_apply;

    public TextViewUpdater(TextView textView) {
        this.$this_apply = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApiInterface.Companion.update(this.$this_apply);
    }
}
