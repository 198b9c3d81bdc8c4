package app.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.User;
import app.ui.image.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda<y.q.p<Result<? extends User>>> implements Function0<y.q.p<Result<? extends User>>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public y.q.p<Result<? extends User>> invoke() {
        return new y.q.p<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
