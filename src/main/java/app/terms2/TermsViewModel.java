/*
 * Holds the terms Result live data, which TermsLiveDataFactory creates lazily on the first
 * getLiveData call. The success and error observers both post through getLiveData, so they share
 * this one instance.
 */
package app.terms2;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Terms;
import app.ui.image.Result;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

public final class TermsViewModel extends AuthViewModel {
    public final Lazy liveData = LazyKt.lazy(TermsLiveDataFactory.INSTANCE);

    public TermsViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Result<Terms>> getLiveData() {
        // The lazy is typed as Result<? extends Terms>. The raw cast narrows it to the declared
        // Result<Terms>.
        return (MutableLiveData) liveData.getValue();
    }
}
