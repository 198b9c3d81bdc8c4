package ui.signin;

import app.model.User;
import app.ui.image.Result;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import y.q.p;

/**
 * Shared factory that creates the empty live data behind getStateLiveData.
 */
public final class UserLiveDataInit extends Lambda<p<Result<? extends User>>> implements Function0<p<Result<? extends User>>> {
    public static final UserLiveDataInit INSTANCE = new UserLiveDataInit();

    public UserLiveDataInit() {
        super(0);
    }

    @Override
    public p<Result<? extends User>> invoke() {
        return new p<>();
    }
}
