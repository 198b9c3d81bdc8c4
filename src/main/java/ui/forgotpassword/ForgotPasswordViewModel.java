/*
 * Holds the single live data stream of forgot-password results, created lazily on the first
 * getLiveData call.
 */
package ui.forgotpassword;

import android.app.Application;

import app.response.ErrorResponse;
import app.base.AuthViewModel;
import app.ui.image.Result;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

public final class ForgotPasswordViewModel extends AuthViewModel {
    public final Lazy liveData$delegate = LazyKt.lazy(LiveDataInit.INSTANCE);

    public ForgotPasswordViewModel(Application application) {
        super(application);
    }

    /**
     * The fragment's observer, the click handler and both consumers reach the same MutableLiveData
     * through this getter.
     */
    public final MutableLiveData<Result<ErrorResponse>> getLiveData() {
        return (MutableLiveData) this.liveData$delegate.getValue();
    }
}
