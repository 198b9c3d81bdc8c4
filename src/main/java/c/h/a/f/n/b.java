/*
 * Dialog builder with two short calls. f sets the positive button and returns this same builder,
 * so chained calls stay on type b and not the library type. e shows the dialog and returns it.
 */
package c.h.a.f.n;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Material's MaterialAlertDialogBuilder under its obfuscated name: {@code f} setPositiveButton, {@code e} show. */
public class b extends MaterialAlertDialogBuilder {

    public b(Context context) {
        super(context);
    }

    public b f(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog e() {
        return show();
    }
}
