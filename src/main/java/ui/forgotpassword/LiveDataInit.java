/*
 * Stateless factory used by ForgotPasswordViewModel's lazy delegate; each invoke returns a new
 * empty MutableLiveData, and the lazy wrapper calls it once per view model.
 */
package ui.forgotpassword;

import app.response.ErrorResponse;
import app.ui.image.Result;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataInit extends Lambda<MutableLiveData<Result<? extends ErrorResponse>>> implements Function0<MutableLiveData<Result<? extends ErrorResponse>>> {
    public static final LiveDataInit INSTANCE = new LiveDataInit();

    public LiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Result<? extends ErrorResponse>> invoke() {
        return new MutableLiveData<>();
    }
}
