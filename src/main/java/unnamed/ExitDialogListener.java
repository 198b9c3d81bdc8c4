/*
 * Dialog button listener in which actions 0 and 1 both finish the MainActivity held as target,
 * ignoring which button was pressed; any other code throws a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalvinor.winquik.ui.main.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ExitDialogListener(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = this.action;
        if (i3 != 0) {
            if (i3 == 1) {
                ((MainActivity) this.target).finish();
                return;
            }
            throw null;
        }
        ((MainActivity) this.target).finish();
    }
}
