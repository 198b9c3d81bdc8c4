/*
 * Sign-in view model with two result streams: userState, fed by saveUser, AuthErrorConsumer and
 * UserSaveConsumer, and stateLiveData, created lazily and fed by FacebookLoginCallback. saveUser
 * builds a User from two strings, stores it in shared preferences under USER, and posts LOADING
 * then SUCCESS.
 */
package ui.signin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.model.User;
import app.base.AuthViewModel;
import app.ui.image.Result;
import app.ui.image.Status;

import java.io.IOException;
import java.io.StringWriter;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

public final class SignInViewModel extends AuthViewModel {
    /**
     * Built on first getValue by CallbackManagerInit.
     */
    public final Lazy callbackManager = LazyKt.lazy(CallbackManagerInit.INSTANCE);
    public final Lazy stateLiveData$delegate = LazyKt.lazy(UserLiveDataInit.INSTANCE);
    /**
     * Created eagerly, unlike stateLiveData, so consumers can post to it directly through the
     * field.
     */
    public final MutableLiveData<Result<User>> userState = new MutableLiveData<>();

    public SignInViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Result<User>> getStateLiveData() {
        return (MutableLiveData) this.stateLiveData$delegate.getValue();
    }

    /**
     * GoogleTokenRunnable calls this from its run method; postValue accepts calls from any thread.
     */
    public final void saveUser(String str, String str2) {
        this.userState.postValue(new Result<>(Status.LOADING, null, null));
        User user = new User(null, null, null, null, null, null, null, null, null, str, str2, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, 33552895);
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            // Mode 0 is Context.MODE_PRIVATE; FacebookLoginCallback and UserSaveConsumer write the
            // same file and key, so the last sign-in to finish overwrites the stored user.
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
                    // saveUser declares no throws clause, so this wrapper must be unchecked; it
                    // escapes saveUser, SUCCESS is never posted and LOADING stays the last state.
                    throw new c.h.e.o(e);
                }
                SharedPreferences.Editor editBuilder = edit.putString("USER", writer.toString());
                if (editBuilder != null) {
                    editBuilder.apply();
                }
            }
        }
        this.userState.postValue(new Result<>(Status.SUCCESS, user, null));
    }
}
