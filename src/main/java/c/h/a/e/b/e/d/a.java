/*
 * Sign-in client for an activity and its options. c gives the intent that starts sign-in, whose
 * result goes to i1.h.m, and d signs out without handing the caller the returned task.
 */
package c.h.a.e.b.e.d;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Google sign-in's client under its obfuscated name: {@code c} getSignInIntent, {@code d} signOut. */
public class a extends GoogleSignInClient {

    public a(Activity activity, GoogleSignInOptions options) {
        super(activity, options);
    }

    public Intent c() {
        return getSignInIntent();
    }

    public void d() {
        signOut();
    }
}
