/*
 * Holds the signed-in user for screens and turns request failures into text for the user. loadUser
 * requests the stored user's profile on an I/O thread, and AuthResultConsumer posts the result
 * into the lazily made LiveData that userLiveData exposes. ErrorConsumer drops any failure.
 * Subscriptions collect in one CompositeDisposable, which onCleared disposes along with the
 * separate disposable field.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import app.model.User;
import app.prefs.UserPrefs;
import app.remote.ApiClient;
import app.response.ErrorResponse;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.winquikapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.CompositeDisposable;

public class AuthViewModel extends AndroidViewModel {
    /**
     * Every subscription goes here so onCleared can cancel it. disposables names this same
     * instance, so assigning a new container to this field would split the two names.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The same subscriptions under the name most view models use. */
    public final CompositeDisposable disposables = compositeDisposable;
    public final Context context;
    /**
     * Builds the auth-result LiveData through LiveDataFactory on its first getValue. It must stay
     * declared above userLiveData, whose initializer forces it during construction.
     */
    public final Lazy authResult$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
    public Disposable disposable;
    /** The signed-in user as the server last sent it: the auth result under the name screens read. */
    public final MutableLiveData<User> userLiveData = (MutableLiveData<User>) authResult$delegate.getValue();

    /**
     * An HTTP 404 gives "Wrong credentials". Other 4xx codes go by the server's error code, so a
     * 409 with USER_EXISTS gives "Email has been taken". 500 to 599 gives "Server error", and
     * other codes such as 302 give "Unknown Error". Timeouts and unknown hosts use their string
     * resources.
     */
    public final String getErrorMessage(Throwable th) {
        String str;
        // A null throwable or message is logged as "Error". A null throwable then matches no
        // branch and returns the default string resource.
        if (th == null || (str = th.getMessage()) == null) {
            str = "Error";
        }
        Log.e("Error Throwable", str);
        Context context = getApplication();
        String str3 = null;
        if (th instanceof HttpException) {
            try {
                int code = ((HttpException) th).code();
                if (400 <= code && 499 >= code) {
                    if (((HttpException) th).code() == 404) {
                        str3 = "Wrong credentials";
                    } else {
                        Gson gson = new Gson();
                        Response<?> response = ((HttpException) th).response();
                        ResponseBody errorBody = response != null ? response.errorBody() : null;
                        // A missing response or error body, or a body that is not valid JSON,
                        // throws here. The catch below then falls back to the default string
                        // resource.
                        String code2 = gson.fromJson(errorBody.string(), ErrorResponse.class).getCode();
                        if (code2 != null) {
                            int hashCode = code2.hashCode();
                            if (hashCode != -59099312) {
                                if (hashCode == 1234517934 && code2.equals("FULLNAME_ALREADY_REGISTERED")) {
                                    str3 = "UserName has been taken";
                                }
                            } else if (code2.equals("USER_EXISTS")) {
                                str3 = "Email has been taken";
                            }
                        }
                        // Any 4xx error code other than the two matched above, or a body without a
                        // code, reads as "Wrong credentials".
                        if (str3 == null) {
                            str3 = "Wrong credentials";
                        }
                    }
                } else if (500 <= code && 599 >= code) {
                    str3 = "Server error";
                } else {
                    str3 = "Unknown Error";
                }
            } catch (Exception unused) {
                str3 = context.getString(R.string.error_default);
            }
        } else if (th instanceof SocketTimeoutException) {
            str3 = context.getString(R.string.time_out);
        } else if (th instanceof UnknownHostException) {
            str3 = context.getString(R.string.no_internet);
        } else if (!(th instanceof JsonParseException)) {
            boolean z = th instanceof IOException;
        }
        if (str3 == null) {
            Application application = getApplication();
            str3 = application.getResources().getString(R.string.error_default);
        }
        return str3;
    }

    /**
     * Passes a null throwable, so the result is always the default error string resource, whatever
     * arguments are given.
     */
    public static String getErrorMessage$default(AuthViewModel authViewModel, Throwable th, int i, Object obj) {
        int defaultMask = i & 1;
        return authViewModel.getErrorMessage(null);
    }

    /** The same default message under the name the redeem screen calls it by. */
    public static String defaultErrorMessage(AuthViewModel authViewModel, Throwable th, int i, Object obj) {
        return getErrorMessage$default(authViewModel, th, i, obj);
    }

    /** Fetches the stored user's profile into {@link #userLiveData}; a failure leaves it as it was. */
    public final void loadUser() {
        User user = UserPrefs.loadUser(getApplication());
        // With no stored user or token, no request is made. Adding the subscription to the
        // container lets onCleared stop a pending request.
        if (user != null && user.getToken() != null) {
            compositeDisposable.add(ApiClient.service.getProfile(user.getToken()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthResultConsumer<>(this), ErrorConsumer.instance));
        }
    }

    public final Context getContext() {
        return getApplication();
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public final CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    @Override
    public void onCleared() {
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.compositeDisposable.dispose();
    }

    public AuthViewModel(Application application) {
        super(application);
        this.context = application;
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
