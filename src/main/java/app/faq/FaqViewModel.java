/*
 * Holds the FAQ screen's request outcome in one LiveData of Result values. FaqSuccessObserver
 * fills it with a list and FaqErrorObserver with a message.
 */
package app.faq;

import android.app.Application;

import app.base.AuthViewModel;
import app.ui.image.Result;

import c0.p.c.h;

import androidx.lifecycle.MutableLiveData;

public final class FaqViewModel extends AuthViewModel {

    public final MutableLiveData<Result<Object>> result;

    public FaqViewModel(Application application) {
        super(application);

        if (application == null) {
            h.e("application");
            throw null;
        }

        this.result = new MutableLiveData<>();
    }
}
