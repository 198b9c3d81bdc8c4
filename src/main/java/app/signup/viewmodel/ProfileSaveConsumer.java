/*
 * Stores a received User as JSON under the "USER" key of the app preferences, then posts it as
 * SUCCESS on the view model's profileResult. saveCredentials and SubmitProfileAction follow the
 * same store-then-report steps.
 */
package app.signup.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

import io.reactivex.functions.Consumer;

public final class ProfileSaveConsumer<T> implements Consumer<User> {
    public final SignUpViewModel viewModel;

    @Override
    public void accept(User user) {
        Context context = this.viewModel.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // Both the context and its application context must be non-null for the user to be stored.
        // Otherwise storage is skipped, but SUCCESS is still posted.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            // Mode 0 is MODE_PRIVATE, so the preference file belongs to this app alone.
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                Gson gson = new Gson();
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.toJson(user, User.class, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    // A write failure escapes as the unchecked JsonIOException, and SUCCESS is not
                    // posted.
                    throw new JsonIOException(e);
                }
                SharedPreferences.Editor putString = editor.putString("USER", stringWriter.toString());
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        this.viewModel.profileResult.postValue(new Result<>(Status.SUCCESS, user, null));
    }

    public ProfileSaveConsumer(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
