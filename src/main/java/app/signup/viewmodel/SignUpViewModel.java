/*
 * Holds the sign-up screen's state and the results that its callbacks and consumers post.
 * profileResult carries user results from the email, Google, form and profile paths, while the
 * lazily created profile LiveData serves the Facebook callback. checkResult carries integer codes
 * from the email-check and profile calls. saveCredentials stores a user locally and reports it,
 * and onCleared detaches the Facebook login callback from the lazily built callback manager.
 */
package app.signup.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.model.User;
import app.base.AuthViewModel;
import app.ui.image.Result;
import app.ui.image.Status;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SignUpViewModel extends AuthViewModel {
    /**
     * Sent by ProfileRequestMapper in the edit-profile request.
     */
    public String number;
    public String pendingEmail;
    /**
     * Built by CallbackManagerFactory on the first getCallbackManager call.
     */
    public final Lazy callbackManager$delegate = LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    public final Lazy profileLiveData$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
    /**
     * Receives LOADING, SUCCESS or ERROR results from saveCredentials, ProfileSaveConsumer,
     * SubmitProfileAction and ErrorMessageConsumer.
     */
    public final MutableLiveData<Result<User>> profileResult = new MutableLiveData<>();
    /**
     * Codes are 0 on email-check success, 202 on email-check failure and 201 on profile failure.
     */
    public final MutableLiveData<Result<Integer>> checkResult = new MutableLiveData<>();

    public final CallbackManager getCallbackManager() {
        return (CallbackManager) this.callbackManager$delegate.getValue();
    }

    public final MutableLiveData<Result<User>> getProfileLiveData() {
        return (MutableLiveData) this.profileLiveData$delegate.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LoginManager.getInstance();
        // If the manager was never used, this call creates it here only so it can be cleaned up.
        CallbackManager callbackManager = getCallbackManager();
        // Only the implementation that CallbackManagerFactory builds is accepted; any other type
        // throws.
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Drops the login callback registered for the login request code
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        ((CallbackManagerImpl) callbackManager).a.remove(Integer.valueOf(requestCode));
    }

    public final void saveCredentials(String email, String token) {
        // LOADING and SUCCESS are both posted within this one call, and LiveData keeps only the
        // latest pending postValue. An observer may therefore see only SUCCESS.
        this.profileResult.postValue(new Result<>(Status.LOADING, null, null));
        Context context = this.context;
        // The last argument marks which constructor arguments take their default values
        User user = new User(null, null, null, null, null, null, null, null, null, email, token, null, null, null, null, null,
                null, null, null, null, 0, 0, null, null, null, 33552895);
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // Storage needs a non-null context and application context; without them the user is only
        // reported.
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
                    gson.toJson(user, User.class, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                SharedPreferences.Editor putString = editor.putString("USER", stringWriter.toString());
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        this.profileResult.postValue(new Result<>(Status.SUCCESS, user, null));
    }

    public SignUpViewModel(Application application) {
        super(application);
    }
}
