/*
 * When invoked, this function object checks the sign-up form, reads five text fields from the
 * activity, and builds a User that also carries the data from the activity's current state. It
 * saves a JSON copy of that user, without the password, in private shared preferences. It then
 * posts a success result holding the full user to the view model's profileResult. Persisting
 * depends on the view model having a context, but posting does not.
 */
package app.signup.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;
import com.winquikapp.R;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * It is a zero-argument Kotlin function (arity 0 is passed to super), so it can be handed to
 * Kotlin code that expects a () -> Unit callback.
 */
public final class SubmitProfileAction extends Lambda<Unit> implements Function0<Unit> {
    public final SignUpActivity activity;

    @Override
    public Unit invoke() {
        // When the form is invalid, nothing is saved or posted and only Unit is returned.
        if (SignUpActivity.isFormValid(this.activity)) {
            SignUpViewModel viewModel = this.activity.getViewModel();
            TextInputLayout textInputLayout = (TextInputLayout) this.activity.findCachedViewById(R.id.etFullName);
            EditText editText = textInputLayout.getEditText();
            // If the layout has no EditText, String.valueOf on a null Editable yields the
            // four-letter text "null" rather than a null reference, and the same holds for each
            // field below.
            String fullName = String.valueOf(editText != null ? editText.getText() : null);
            TextInputLayout textInputLayout2 = (TextInputLayout) this.activity.findCachedViewById(R.id.etEmail);
            EditText editText2 = textInputLayout2.getEditText();
            String email = String.valueOf(editText2 != null ? editText2.getText() : null);
            TextInputLayout textInputLayout3 = (TextInputLayout) this.activity.findCachedViewById(R.id.etGender);
            EditText editText3 = textInputLayout3.getEditText();
            String gender = String.valueOf(editText3 != null ? editText3.getText() : null);
            TextInputLayout textInputLayout4 = (TextInputLayout) this.activity.findCachedViewById(R.id.etBirth);
            EditText editText4 = textInputLayout4.getEditText();
            String birthDate = String.valueOf(editText4 != null ? editText4.getText() : null);
            TextInputLayout textInputLayout5 = (TextInputLayout) this.activity.findCachedViewById(R.id.etPassword);
            EditText editText5 = textInputLayout5.getEditText();
            String password = String.valueOf(editText5 != null ? editText5.getText() : null);
            Result result = this.activity.state;
            // A null state gives null data, while state data that is not a String would throw a
            // ClassCastException here.
            String data = result != null ? (String) result.data : null;
            // The last argument marks which constructor arguments take their default values
            User user = new User(null, null, fullName, password, email, null, null, null, null, null, null, null, data, null, null, null,
                    null, null, null, null, 0, 0, gender, birthDate, null, 20967395);
            Context context = viewModel.context;
            Context applicationContext;
            SharedPreferences sharedPreferences;
            // Mode 0 is private mode, and without a context or application context the user is not
            // persisted, although the result is still posted.
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    Gson gson = new Gson();
                    StringWriter writer = new StringWriter();
                    try {
                        // The password goes to phone verification with the intent, never to the preferences
                        JsonObject saved = gson.toJsonTree(user, User.class).getAsJsonObject();
                        // The password is taken out of the JSON tree before it is written, so the
                        // in-memory user keeps it.
                        saved.remove("password");
                        gson.toJson(saved, gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        // Writing to a StringWriter is in memory, but the checked IOException is
                        // rethrown as Gson's unchecked JsonIOException.
                        throw new JsonIOException(e);
                    }
                    SharedPreferences.Editor putString = editor.putString("USER", writer.toString());
                    if (putString != null) {
                        // apply() writes asynchronously and replaces any earlier "USER" entry.
                        putString.apply();
                    }
                }
            }
            // postValue hands the result to observers on the main thread, and the user it carries
            // still holds the password.
            viewModel.profileResult.postValue(new Result<>(Status.SUCCESS, user, null));
        }
        return Unit.INSTANCE;
    }

    public SubmitProfileAction(SignUpActivity activity) {
        super(0);
        this.activity = activity;
    }
}
