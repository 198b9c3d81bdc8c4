package com.google.firebase.auth;

import c.h.c.l.c_2;
import c.h.c.l.x_2;

/**
 * Stand-in for Firebase Auth (a sign-in service, not rebuilt): signs in with a phone credential
 * when its code is the one {@link PhoneAuthProvider} sent for that verification; a wrong code fails
 * with the invalid-credentials error. {@code d} is signInWithCredential under the name the app calls.
 */
public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes at once, checking the code in memory; the real call checks it on Firebase's
     * servers.
     */
    public c.h.a.e.l.h<c_2> d(x_2 credential) {
        c.h.a.e.l.i<c_2> source = new c.h.a.e.l.i<>();
        if (credential != null && PhoneAuthProvider.getInstance().matches(
                credential.getVerificationId(), credential.getSmsCode())) {
            source.setResult(new c_2(credential.getVerificationId()));
        } else {
            source.setException(new c.h.c.l.i("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        return source.task();
    }
}
