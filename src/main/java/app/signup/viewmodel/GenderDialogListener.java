/*
 * Handles a tap in a dialog listing genders. It closes the dialog and copies the chosen label into
 * the EditText of the etGender layout.
 */
package app.signup.viewmodel;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.winquikapp.R;

public final class GenderDialogListener implements DialogInterface.OnClickListener {
    public final SignUpActivity activity;
    public final String[] genders;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TextInputLayout textInputLayout = (TextInputLayout) this.activity.findCachedViewById(R.id.etGender);
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            // which is used as an index, so it must lie within genders, as the position of a
            // tapped list item does.
            editText.setText(this.genders[which]);
        }
    }

    public GenderDialogListener(SignUpActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }
}
