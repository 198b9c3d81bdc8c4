package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK's LoginResult: the signed-in account's token ({@code a}). */
public class LoginResult {

    public final AccessToken a;

    public LoginResult(AccessToken accessToken) {
        this.a = accessToken;
    }
}
