/*
 * Form that edits the signed-in user's profile. onCreate observes ProfileViewModel's user data,
 * which fills the fields, and its status data, which swaps the save button for the progress bar
 * and shows the outcome. The birth and gender fields open a picker instead of the keyboard. Save
 * sends the trimmed field texts, with empty ones as null, to validateAndUpdateProfile.
 * refresher.a() runs last, after both observers exist, so the loaded user reaches showUser.
 */
package com.dalvinor.winquik.ui.main.profile.edit;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.model.User;
import app.profile.edit.callbacks.BirthDateSetListener;
import app.profile.edit.callbacks.GenderPickListener;
import app.profile.edit.callbacks.ProfileRefreshAction;
import app.profile.edit.callbacks.ProfileViewModel;
import app.ui.image.Result;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.winquikapp.R;

import java.util.Calendar;

/**
 * Edits the signed-in user's name, e-mail, birth date, gender and password. The birth date comes
 * from a date picker and the gender from a list; saving checks a changed e-mail with the server
 * first (ProfileViewModel). After a save the form is refilled from the user the server sent back.
 */
public final class EditProfileActivity extends BaseActivity {

    /** Refills the form from the cached user, which a save replaces with the server's copy. */
    public final Refresher refresher = new Refresher();
    /**
     * Set in onCreate; Refresher.a() uses it, so it must not be called before onCreate.
     */
    public ProfileViewModel viewModel;

    /**
     * An inner class, so it reaches the viewModel of the activity that created it.
     */
    public final class Refresher {
        public void a() {
            viewModel.loadCachedUser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setupToolbar(getString(R.string.edit_profile));
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.userLiveData.observe(this, this::showUser);
        viewModel.statusLiveData.observe(this, this::showStatus);

        EditText birth = field(R.id.etBirth);
        // With focus off the keyboard never opens; only the picker's listener writes this text.
        birth.setFocusable(false);
        birth.setOnClickListener(v -> pickBirthDate());
        EditText gender = field(R.id.etGender);
        gender.setFocusable(false);
        gender.setOnClickListener(v -> {
            String[] genders = getResources().getStringArray(R.array.genders);
            new MaterialAlertDialogBuilder(this).setItems(genders, new GenderPickListener(this, genders)).show();
        });
        // Empty or blank fields arrive as null through text(); the last argument is always null
        // here.
        findCachedView(R.id.btSave).setOnClickListener(v -> viewModel.validateAndUpdateProfile(
                text(R.id.etName), text(R.id.etEmail), text(R.id.etGender), text(R.id.etBirth),
                text(R.id.etOldPassword), text(R.id.etNewPassword), null));
        refresher.a();
    }

    /** The date picker opens on the date in the field (month/day/year), or on 1 January 2000. */
    private void pickBirthDate() {
        int year = 2000;
        int month = 0;
        int day = 1;
        String[] parts = field(R.id.etBirth).getText().toString().split("/");
        // Only text with three parts is parsed. "03/15/1990" opens on month index 2 (months count
        // from 0), day 15, year 1990; text with a non-numeric part keeps the default.
        if (parts.length == 3) {
            try {
                month = Integer.parseInt(parts[0]) - 1;
                day = Integer.parseInt(parts[1]);
                year = Integer.parseInt(parts[2]);
            } catch (NumberFormatException ignored) {
                // not a date the picker wrote: start from the default
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new BirthDateSetListener(this), year, month, day);
        // The picker's maximum is the current moment, so no future date can be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    private void showUser(User user) {
        // A null user leaves the form as it is.
        if (user == null) {
            return;
        }
        field(R.id.etName).setText(user.getFullName());
        field(R.id.etEmail).setText(user.getEmail());
        field(R.id.etBirth).setText(user.getBirthDate());
        field(R.id.etGender).setText(user.getGender());
        // Both password fields are cleared on every refill.
        field(R.id.etOldPassword).setText("");
        field(R.id.etNewPassword).setText("");
    }

    private void showStatus(Result<Object> result) {
        boolean loading = result.status == app.ui.image.Status2.LOADING;
        if (loading) {
            // While loading, the progress bar takes the save button's place and no dialog is
            // shown.
            ApiInterface.Companion.invisible(findCachedView(R.id.btSave));
            ApiInterface.Companion.show(findCachedView(R.id.progressbar));
            return;
        }
        ApiInterface.Companion.show(findCachedView(R.id.btSave));
        ApiInterface.Companion.hide(findCachedView(R.id.progressbar));
        // Only SUCCESS gets the message with ProfileRefreshAction; every other status that is not
        // loading shows result.error with no action.
        if (result.status == app.ui.image.Status2.SUCCESS) {
            showErrorDialog(getString(R.string.profile_updated), new ProfileRefreshAction(this));
        } else {
            showErrorDialog(result.error, null);
        }
    }

    private EditText field(int id) {
        // Assumes each id is a TextInputLayout that holds an EditText.
        return ((TextInputLayout) findCachedView(id)).getEditText();
    }

    /** The field's text, or null when it is empty. */
    private String text(int id) {
        // "  Ann " gives "Ann", and "   " gives null.
        String value = field(id).getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    public View findCachedView(int id) {
        return getCachedView(id);
    }
}
