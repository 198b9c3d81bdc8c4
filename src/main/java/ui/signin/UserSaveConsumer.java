/*
 * Rx success callback for sign-in: stores the emitted User in the shared preferences file under
 * USER, then posts a SUCCESS result with that user on userState. It posts no LOADING result
 * itself.
 */
package ui.signin;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.StringWriter;

public final class UserSaveConsumer<T> implements Consumer {
    public final SignInViewModel viewModel;

    public UserSaveConsumer(SignInViewModel signInViewModel) {
        this.viewModel = signInViewModel;
    }

    @Override
    public void accept(Object o) {
        User user = (User) o;
        Context context = this.viewModel.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // If the view model has no context, or the editor is null, the user is not stored but
        // SUCCESS is still posted.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                // Store the user as JSON
                c.h.e.i gson = new c.h.e.i();
                StringWriter writer = new StringWriter();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    gson.g(user, User.class, gson.f(writer));
                } catch (IOException e) {
                    throw new c.h.e.o(e);
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in the same process sees the new user.
                SharedPreferences.Editor editBuilder = edit.putString("USER", writer.toString());
                if (editBuilder != null) {
                    editBuilder.apply();
                }
            }
        }
        this.viewModel.userState.postValue(new Result<>(Status.SUCCESS, user, null));
    }
}
