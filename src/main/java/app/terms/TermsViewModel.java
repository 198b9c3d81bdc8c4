/*
 * Holds the terms screen's request outcome in one LiveData of Result values. TermsSuccessObserver
 * sets it to SUCCESS with an Article, and TermsErrorObserver sets it to ERROR with a message.
 */
package app.terms;

import android.app.Application;

import app.base.AuthViewModel;
import app.ui.image.Result;

import c0.p.c.h;

import androidx.lifecycle.MutableLiveData;

public final class TermsViewModel extends AuthViewModel {

    public final MutableLiveData<Result<Object>> result;

    public TermsViewModel(Application application) {
        super(application);

        if (application == null) {
            h.e("application");
            throw null;
        }

        this.result = new MutableLiveData<>();
    }
}
