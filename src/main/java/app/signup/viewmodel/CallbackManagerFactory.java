/*
 * Supplies a new Facebook CallbackManagerImpl each time it is invoked. Its single INSTANCE
 * initializes the view model's lazy callback manager, and onCleared accepts only that
 * implementation.
 */
package app.signup.viewmodel;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackManagerFactory extends Lambda<CallbackManager> implements Function0<CallbackManager> {
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    @Override
    public CallbackManager invoke() {
        return new CallbackManagerImpl();
    }

    public CallbackManagerFactory() {
        super(0);
    }
}
