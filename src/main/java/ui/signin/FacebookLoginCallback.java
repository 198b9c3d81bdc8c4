/*
 * Callback of type h that turns a sign-in outcome into results on the view model's stateLiveData.
 * On success, a posts LOADING, builds a User from fields m and i of result.a, saves it in shared
 * preferences under the key USER, and posts SUCCESS with that user. On error, c sets an ERROR
 * result; b does nothing.
 */
package ui.signin;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

import c.g.h;
import c.g.j;
import c.g.k0.w_2;

import java.io.IOException;
import java.io.StringWriter;

public final class FacebookLoginCallback implements h {
    public final SignInViewModel viewModel;

    public FacebookLoginCallback(SignInViewModel signInViewModel) {
        this.viewModel = signInViewModel;
    }

    @Override
    public void b() {
    }

    /**
     * setValue delivers at once but must run on the main thread; 1 & 2 is 0, so the message is
     * always "Something happened" and the j argument is not read.
     */
    @Override
    public void c(j error) {
        this.viewModel.getStateLiveData().setValue(new Result<>(Status.ERROR, null, (1 & 2) != 0 ? null : "Something happened"));
    }

    @Override
    public void a(Object o) {
        w_2 result = (w_2) o;
        // LOADING and SUCCESS are both posted within this one call, so an observer may see only
        // SUCCESS.
        this.viewModel.getStateLiveData().postValue(new Result<>(Status.LOADING, null, null));
        c.g.a accessToken = result.a;
        String tokenValue = accessToken.m;
        c.g.a accessToken2 = result.a;
        User user = new User(null, null, null, null, null, null, tokenValue, accessToken2.i, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, 33554239);
        Context context = this.viewModel.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // With no context the preferences step is skipped, yet SUCCESS is still posted.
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
                SharedPreferences.Editor editBuilder = edit.putString("USER", writer.toString());
                if (editBuilder != null) {
                    editBuilder.apply();
                }
            }
        }
        this.viewModel.getStateLiveData().postValue(new Result<>(Status.SUCCESS, user, null));
    }

}
