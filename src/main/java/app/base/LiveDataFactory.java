package app.base;

import app.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y.q.p;

/**
 * Lazy initialiser for the auth-result LiveData; each call makes a new instance, so keep the
 * result.
 */
public final class LiveDataFactory extends Lambda<p<User>> implements Function0<p<User>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public final p<User> invoke() {
        return new p<>();
    }
}
