/*
 * Date picker callback that writes the chosen birth date into the etBirth field of
 * EditProfileActivity as month/day/year.
 */
package app.profile.edit.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;
import com.winquikapp.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final EditProfileActivity activity;

    public BirthDateSetListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    public final void onDateSet(DatePicker view, int year, int month, int d) {
        TextInputLayout etBirth = (TextInputLayout)activity.findCachedView(R.id.etBirth);
        Intrinsics.checkExpressionValueIsNotNull(etBirth, "etBirth");
        EditText editText = etBirth.getEditText();
        // If the layout holds no inner EditText, the chosen date is dropped.
        if (editText != null) {
            String format = "%02d/%02d/%02d";
            // The picker reports months from 0, hence month + 1. With year 1990, month 0 and day 5
            // the text becomes "01/05/1990"; %02d only pads to two digits, so the four-digit year
            // stays whole.
            Object[] args = new Object[]{month + 1, d, year};
            String date = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(date, "java.lang.String.format(format, *args)");
            editText.setText(date);

        }
    }
}
