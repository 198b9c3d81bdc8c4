/*
 * Supplies a new c.g.j0.d, typed as c.g.f, for SignInViewModel's lazy callbackManager, so it is
 * built on first access.
 */
package ui.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackManagerInit extends Lambda<c.g.f> implements Function0<c.g.f> {
    public static final CallbackManagerInit INSTANCE = new CallbackManagerInit();

    public CallbackManagerInit() {
        super(0);
    }

    @Override
    public c.g.f invoke() {
        return new c.g.j0.d();
    }
}
