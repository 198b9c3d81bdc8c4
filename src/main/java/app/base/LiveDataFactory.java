/*
 * Function that returns a new, empty MutableLiveData of User on every call. AuthViewModel hands
 * INSTANCE to a lazy delegate, so one is made per model.
 */
package app.base;

import app.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataFactory extends Lambda<MutableLiveData<User>> implements Function0<MutableLiveData<User>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<User> invoke() {
        return new MutableLiveData<>();
    }
}
