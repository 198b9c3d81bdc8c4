/*
 * Function0 singleton that builds an empty MutableLiveData for Result of Terms. TermsViewModel
 * passes it to a Kotlin lazy, so the live data is created on the first getLiveData call rather
 * than with the view model.
 */
package app.terms2;

import app.model.Terms;
import app.ui.image.Result;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class TermsLiveDataFactory extends Lambda<MutableLiveData<Result<? extends Terms>>> implements Function0<MutableLiveData<Result<? extends Terms>>> {
    public static final TermsLiveDataFactory INSTANCE = new TermsLiveDataFactory();

    @Override
    public MutableLiveData<Result<? extends Terms>> invoke() {
        return new MutableLiveData<>();
    }

    public TermsLiveDataFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
