/*
 * Fetches an OAuth access token for a Google account and passes it, with the account's f field, to
 * the view model's saveCredentials. GoogleAuthUtil.getToken blocks and may not be called on the
 * main thread, so the work is packaged as a Runnable. saveCredentials uses postValue, which works
 * from any thread.
 */
package app.signup.viewmodel;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dalvinor.winquik.ui.start.signup.SignUpActivity;

import java.io.IOException;

public final class GoogleTokenTask implements Runnable {
    public final SignUpActivity activity;
    public final GoogleSignInAccount account;

    @Override
    public final void run() {
        try {
            String token = GoogleAuthUtil.getToken(this.activity, this.account != null ? this.account.getAccount() : null, "oauth2:email profile", new Bundle());
            Log.d("SignUpActivity", "accessToken received");
            GoogleSignInAccount signInAccount = this.account;
            if (signInAccount != null) {
                String email = signInAccount.f;
                if (email != null) {
                    this.activity.getViewModel().saveCredentials(email, token);
                }
            }
        } catch (IOException e) {
            // IO and auth failures are only printed. Nothing is posted, so the profile state stays
            // as it was.
            e.printStackTrace();
        } catch (GoogleAuthException e) {
            e.printStackTrace();
        }
    }

    public GoogleTokenTask(SignUpActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }
}
