/*
 * Singleton front for the library's LoginManager. d starts a read-permission login from an
 * activity, e logs out, and g registers the callback. Every call looks the manager up again, so s
 * keeps no state of its own. The callback registered through g hears a login result only when the
 * activity's result reaches the same callback manager, through f.a.
 */
package c.g.k0;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;

/**
 * The Facebook SDK's LoginManager under its obfuscated name: {@code a} getInstance, {@code e}
 * logOut, {@code g} registerCallback, {@code d} logInWithReadPermissions. The callback gets the
 * login result under its obfuscated name.
 */
public final class s {

    private static final s INSTANCE = new s();

    private s() {
    }

    public static s a() {
        return INSTANCE;
    }

    public void e() {
        LoginManager.getInstance().logOut();
    }

    public void g(c.g.f callbackManager, c.g.h callback) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Wraps the login result in w_2, so the callback receives the access token as a
                // c.g.a.
                callback.a(new w_2(result));
            }

            @Override
            public void onCancel() {
                callback.b();
            }

            @Override
            public void onError(FacebookException error) {
                // Goes through h's default onError instead of calling c directly, so a non-j error
                // becomes a j first.
                callback.onError(error);
            }
        });
    }

    public void d(Activity activity, Collection<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }
}
