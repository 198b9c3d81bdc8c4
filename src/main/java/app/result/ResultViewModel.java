package app.result;

import android.app.Application;

import app.base.AuthViewModel;
import app.ui.image.Result;

import y.q.p;

/**
 * Holds one result stream, created with the view model, for observers to read.
 */
public final class ResultViewModel extends AuthViewModel {
    public final p<Result<Object>> resultLiveData = new p<>();

    public ResultViewModel(Application application) {
        super(application);
    }
}
