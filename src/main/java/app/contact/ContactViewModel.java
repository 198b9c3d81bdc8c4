/*
 * Holds the contact screen's request outcome in one LiveData of Result values.
 * ContactSuccessObserver and ContactErrorObserver write to it, and it is exposed both as the
 * public field and through getResult.
 */
package app.contact;

import android.app.Application;

import app.base.AuthViewModel;
import app.response.ErrorResponse;
import app.ui.image.Result;

import c0.p.c.h;

import androidx.lifecycle.MutableLiveData;

public final class ContactViewModel extends AuthViewModel {

    public final MutableLiveData<Result<ErrorResponse>> result;

    public ContactViewModel(Application application) {
        super(application);

        // This null check runs only after the super constructor has already received the argument.
        if (application == null) {
            h.e("application");
            throw null;
        }

        this.result = new MutableLiveData<>();
    }

    public final MutableLiveData<Result<ErrorResponse>> getResult() {
        return result;
    }
}
