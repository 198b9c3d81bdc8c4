/*
 * Button listener for a fragment's dialog that calls the stored callback on each click. The
 * builder is kept in a field, and a null callback throws when the button is pressed.
 */
package app.base;

import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final MaterialAlertDialogBuilder dialog;

    public DialogCancelListener(MaterialAlertDialogBuilder builder, BaseFragment baseFragment, String str, Function0 callback) {
        this.dialog = builder;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
