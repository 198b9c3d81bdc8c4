/*
 * Fills the birth-date field when a date is picked in the date dialog. It writes the date as
 * month/day/year text into the EditText inside the etBirth layout of SignUpActivity.
 */
package app.signup.viewmodel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.winquikapp.R;

import java.util.Arrays;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final SignUpActivity activity;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        TextInputLayout textInputLayout = (TextInputLayout) this.activity.findCachedViewById(R.id.etBirth);
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            // DatePicker months are zero-based
            Object[] args = {Integer.valueOf(month + 1), Integer.valueOf(day), Integer.valueOf(year)};
            // Example: month 0, day 5, year 1990 gives "01/05/1990". %02d pads to at least two
            // digits, so a four-digit year prints whole.
            String format = String.format("%02d/%02d/%02d", Arrays.copyOf(args, args.length));
            editText.setText(format);
        }
    }

    public BirthDateListener(SignUpActivity activity) {
        this.activity = activity;
    }
}
