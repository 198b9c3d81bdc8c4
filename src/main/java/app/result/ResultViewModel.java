/*
 * Extends AuthViewModel with a single MutableLiveData of Result values. The live data is created
 * with the instance and is filled by whoever uses it.
 */
package app.result;

import android.app.Application;

import app.base.AuthViewModel;
import app.ui.image.Result;

import androidx.lifecycle.MutableLiveData;

public final class ResultViewModel extends AuthViewModel {
    public final MutableLiveData<Result<Object>> resultLiveData = new MutableLiveData<>();

    public ResultViewModel(Application application) {
        super(application);
    }
}
