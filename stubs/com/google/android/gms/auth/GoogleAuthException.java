package com.google.android.gms.auth;

/** Stand-in for Play services' GoogleAuthException (not served). */
public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
