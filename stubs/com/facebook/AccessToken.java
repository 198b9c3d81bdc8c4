package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (a sign-in service, not rebuilt): the signed-in
 * account's id ({@code m}) and token ({@code i}), under the names the app reads.
 */
public class AccessToken {

    public final String m;
    public final String i;

    /**
     * This token holds only a user id and a token string, with no expiry or permissions.
     */
    public AccessToken(String userId, String token) {
        this.m = userId;
        this.i = token;
    }
}
