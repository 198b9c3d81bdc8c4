/*
 * Handles the outcome of a Facebook login for the sign-up view model. On success it builds a User
 * from two fields of the access token and stores it as JSON under "USER" in the app preferences.
 * It reports this through the lazily created profile LiveData, first as LOADING and then as
 * SUCCESS. An error sets an ERROR result, and a cancel leaves the LiveData unchanged.
 */
package app.signup.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

public final class FacebookLoginCallback implements FacebookCallback {
    public final SignUpViewModel viewModel;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(Object loginResult) {
        LoginResult result = (LoginResult) loginResult;
        // LOADING is posted first so observers can show progress before the user is stored.
        this.viewModel.getProfileLiveData().postValue(new Result<>(Status.LOADING, null, null));
        AccessToken accessToken = result.a;
        String userId = accessToken.m;
        AccessToken accessToken2 = result.a;
        // The last argument marks which constructor arguments take their default values
        User user = new User(null, null, null, null, null, null, userId, accessToken2.i, null, null, null, null, null, null, null, null,
                null, null, null, null, 0, 0, null, null, null, 33554239);
        Context context = this.viewModel.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // With no context or application context the user is not stored, but SUCCESS is still
        // posted below.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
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
                    // Gson writes through a StringWriter. An IOException is rethrown as the
                    // unchecked JsonIOException, so a failure leaves this method without posting
                    // SUCCESS.
                    gson.toJson(user, User.class, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                SharedPreferences.Editor putString = editor.putString("USER", stringWriter.toString());
                if (putString != null) {
                    // apply writes the preference in the background without blocking the caller.
                    putString.apply();
                }
            }
        }
        this.viewModel.getProfileLiveData().postValue(new Result<>(Status.SUCCESS, user, null));
    }

    @Override
    public void onError(FacebookException error) {
        MutableLiveData<Result<User>> liveData = this.viewModel.getProfileLiveData();
        app.ui.image.Status2 status = Status.ERROR;
        // 1 & 2 is 0, so the message is always "Something happened".
        String localizedMessage = (1 & 2) != 0 ? null : "Something happened";
        // setValue, unlike postValue, delivers at once and must be called on the main thread.
        liveData.setValue(new Result<>(status, null, localizedMessage));
    }

    public FacebookLoginCallback(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
