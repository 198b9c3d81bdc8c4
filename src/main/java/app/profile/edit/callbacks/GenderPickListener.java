/*
 * Click handler for the gender choice dialog of EditProfileActivity. It closes the dialog, then
 * copies the picked entry of genders into the etGender field.
 */
package app.profile.edit.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class GenderPickListener implements DialogInterface.OnClickListener {
   public final EditProfileActivity activity;
   public final String[] genders;

    public GenderPickListener(EditProfileActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TextInputLayout etGender = (TextInputLayout)activity.findCachedView(R.id.etGender);
        Intrinsics.checkExpressionValueIsNotNull(etGender, "etGender");
        EditText editText = etGender.getEditText();
        if (editText != null) {
            // which is used directly as an index, so genders must list the entries in the same
            // order the dialog shows them. An index outside the array throws.
            editText.setText((CharSequence)genders[which]);
        }

    }
}
