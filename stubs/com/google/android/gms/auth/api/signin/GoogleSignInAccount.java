package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * Stand-in for Google sign-in's account (not served): the signed-in account's id ({@code f}), id
 * token ({@code g}) and e-mail ({@code e()}), under the names the app reads.
 */
public class GoogleSignInAccount {

    public final String f;
    public final String g;
    private final String email;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.f = id;
        this.g = idToken;
        this.email = email;
    }

    public String e() {
        return email;
    }

    /**
     * Always built; the real one gives null unless e-mail was requested.
     */
    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
