/*
 * Handles the OK button of the splash screen's blocking dialogs. Position says which dialog is
 * calling: 0 is the hook dialog and 1 the root dialog, and both finish the activity. Any other
 * position throws NullPointerException on click.
 */
package com.dalvinor.winquik.ui.start;

import android.content.DialogInterface;

public final class SplashDialogListener implements DialogInterface.OnClickListener {

    public final int position;
    public final SplashActivity activity;

    public SplashDialogListener(int position, SplashActivity activity) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (position) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            default:
                throw new NullPointerException();
        }
    }


}
