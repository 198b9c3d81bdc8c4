package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Play services' GoogleAuthUtil (a sign-in service, not rebuilt): an OAuth token for
 * the signed-in Google account, a fresh one each time; no account is refused.
 */
public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope, Bundle extras)
            throws IOException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("No account");
        }
        // Ignores scope, giving any named account a random token; the real one asks Google's
        // servers.
        return "ya29." + UUID.randomUUID();
    }

    public static String getToken(Context context, Account account, String scope, Bundle extras)
            throws IOException, GoogleAuthException {
        return getToken(context, account != null ? account.name : null, scope, extras);
    }
}
