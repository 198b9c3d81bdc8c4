/*
 * Creates an empty MutableLiveData of user results. Its single INSTANCE initializes the view
 * model's lazy profile LiveData, so that LiveData exists only once getProfileLiveData is first
 * called.
 */
package app.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.User;
import app.ui.image.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda<MutableLiveData<Result<? extends User>>> implements Function0<MutableLiveData<Result<? extends User>>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public MutableLiveData<Result<? extends User>> invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
