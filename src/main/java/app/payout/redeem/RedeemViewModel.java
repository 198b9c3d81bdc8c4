/*
 * Sends a redeem request for the signed-in user and reports its progress through one lazily
 * created LiveData of Result values. redeem reads the stored user from shared preferences to get a
 * token and posts LOADING. It then posts SUCCESS with the server's ErrorResponse, or ERROR with a
 * message. A missing or empty token posts ERROR at once and sends no request. Observers reach the
 * LiveData only through getResultLive.
 */
package app.payout.redeem;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.base.AuthViewModel;
import app.model.User;
import app.remote.ApiClient;
import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class RedeemViewModel extends AuthViewModel {
    /**
     * Created on the first getValue through the Kotlin lazy delegate, so the LiveData exists only
     * once something asks for it, and later calls return that same instance.
     */
    public final Lazy resultLive = LazyKt.lazy(Companion$resultLive$1.INSTANCE);

    /**
     * Factory run by the lazy delegate; invoke returns a new, empty MutableLiveData that holds no
     * value until redeem posts one.
     */
    public static final class Companion$resultLive$1 extends Lambda<MutableLiveData<Result<? extends Object>>> implements Function0<MutableLiveData<Result<? extends Object>>> {
        public static final Companion$resultLive$1 INSTANCE = new Companion$resultLive$1();

        public Companion$resultLive$1() {
            super(0);
        }

        @Override // Function0
        public final MutableLiveData<Result<? extends Object>> invoke() {
            return new MutableLiveData<>();
        }
    }

    public RedeemViewModel(Application application) {
        super(application);
    }

    public final void redeem() {
        Context context = this.context;
        // Stays null when no context is set, and then null, rather than a stored string, is passed
        // on below.
        SharedPreferences sharedPreferences = null;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        if (applicationContext != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        }
        // The string stored under USER, or the default when the key is absent, is passed with
        // User.class to a helper, and the result is cast to User; a null user leads to a null
        // token.
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        String token = user != null ? user.getToken() : null;
        // A null or zero-length token skips the request and takes the else branch.
        if (token != null && token.length() != 0) {
            getResultLive().postValue(new Result<>(Status2.LOADING, null, null));
            // The subscription handle is kept in the inherited disposable field. The first
            // Consumer posts SUCCESS carrying the response body; the second posts ERROR with the
            // text getErrorMessage derives from the throwable.
            disposable = ApiClient.service.redeemMoney(token).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
                @Override // Consumer
                public void accept(Object o) {
                    ErrorResponse response = (ErrorResponse) o;
                    RedeemViewModel.this.getResultLive().postValue(new Result<>(Status2.SUCCESS, response, null));
                }
            }, new Consumer() {
                @Override // Consumer
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    MutableLiveData<Result<Object>> resultLive2 = RedeemViewModel.this.getResultLive();
                    String message = RedeemViewModel.this.getErrorMessage(throwable);
                    resultLive2.postValue(new Result<>(Status2.ERROR, null, message));
                }
            });
        } else {
            MutableLiveData<Result<Object>> resultLive2 = getResultLive();
            // Here the ERROR text comes from the base class default, because there is no throwable
            // to describe.
            String message = AuthViewModel.defaultErrorMessage(this, null, 1, null);
            resultLive2.postValue(new Result<>(Status2.ERROR, null, message));
        }
    }

    public final MutableLiveData<Result<Object>> getResultLive() {
        // Forces the lazy value; the raw cast widens Result<? extends Object> to Result<Object>.
        return (MutableLiveData) this.resultLive.getValue();
    }
}
