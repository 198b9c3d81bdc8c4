/*
 * Turns the sign-in result intent into the app's own task type. A c.h.a.e.l.i source is completed
 * from the library task and its task is returned at once, so callers attach listeners to the
 * returned e0_2 and not to the library's task.
 */
package c.h.a.c.i1;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Google sign-in's GoogleSignIn under its obfuscated name: {@code m} is
 * getSignedInAccountFromIntent, its task handed over as the obfuscated Task.
 */
public final class h {

    private h() {
    }

    public static c.h.a.e.l.h<GoogleSignInAccount> m(Intent data) {
        c.h.a.e.l.i<GoogleSignInAccount> source = new c.h.a.e.l.i<>();
        // Runnable::run runs the listener on whichever thread completes the library task, with no
        // switch to another thread.
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(Runnable::run, task -> {
            if (task.isSuccessful()) {
                source.setResult(task.getResult());
            } else {
                Exception failure = task.getException();
                // An ApiException is rewrapped as c.h.a.e.d.m.b, which keeps its status code and
                // message, so callers can catch that type. Any other failure passes through
                // unchanged.
                source.setException(failure instanceof com.google.android.gms.common.api.ApiException
                        ? new c.h.a.e.d.m.b((com.google.android.gms.common.api.ApiException) failure) : failure);
            }
        });
        return source.task();
    }
}
