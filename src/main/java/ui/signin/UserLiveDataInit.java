/*
 * Stateless factory behind SignInViewModel's lazy stateLiveData; each invoke returns a new empty
 * MutableLiveData, and the lazy wrapper calls it only once per view model.
 */
package ui.signin;

import app.model.User;
import app.ui.image.Result;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class UserLiveDataInit extends Lambda<MutableLiveData<Result<? extends User>>> implements Function0<MutableLiveData<Result<? extends User>>> {
    public static final UserLiveDataInit INSTANCE = new UserLiveDataInit();

    public UserLiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Result<? extends User>> invoke() {
        return new MutableLiveData<>();
    }
}
