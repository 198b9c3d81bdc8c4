/*
 * Fetches an OAuth token for an account and a scope. Library auth failures are rethrown as a with
 * only their message, so the cause is lost, while an IOException passes through unchanged.
 * getToken blocks, so callers must keep it off the main thread.
 */
package c.h.a.e.b;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;

import java.io.IOException;

/** Play services' GoogleAuthUtil under its obfuscated name: {@code b} is getToken. */
public final class b {

    private b() {
    }

    public static String b(Context context, String accountName, String scope, Bundle extras) throws IOException, a {
        try {
            return GoogleAuthUtil.getToken(context, accountName, scope, extras);
        } catch (GoogleAuthException e) {
            throw new a(e.getMessage());
        }
    }
}
