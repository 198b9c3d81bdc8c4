package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * Stand-in for Google sign-in (a sign-in service, not rebuilt). There is no Google account service
 * here: the sign-in screen's result names the account picked (extra "authAccount", its e-mail),
 * or else the device's one stand-in Google account is signed in (an OK result signs it in, a
 * cancelled one fails with status 12501, as Google's does). The signed-in account is kept until
 * sign-out.
 */
public final class GoogleSignIn {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String DEVICE_ID = String.valueOf(100000000L + (UUID.randomUUID().getLeastSignificantBits() & 0x3fffffffL));
    private static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    /**
     * Kept only in memory, so a new process starts signed out, unlike the real one, which reads
     * stored sign-in state.
     */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** The account the sign-in screen returned in its result. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data != null && data.getIntExtra("resultCode", Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
            // The account picked ("authAccount", its e-mail), or the device's own one.
            String email = data.getStringExtra("authAccount");
            String id = email == null ? DEVICE_ID : String.valueOf(100000000L + (email.hashCode() & 0x3fffffffL));
            synchronized (GoogleSignIn.class) {
                // The id token is a random UUID, not the Google-signed JWT the real one returns.
                signedIn = new GoogleSignInAccount(id, UUID.randomUUID().toString(),
                        email == null ? "player" + DEVICE_ID + "@gmail.example" : email);
                source.setResult(signedIn);
            }
        } else {
            source.setException(new ApiException(12501, "Sign in cancelled"));
        }
        return source.getTask();
    }

    static synchronized void signOut() {
        signedIn = null;
    }
}
