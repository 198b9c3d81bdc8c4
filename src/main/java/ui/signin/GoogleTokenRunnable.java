/*
 * Fetches a token for a signed-in Google account and hands it to the login activity's view model.
 * run asks c.h.a.e.b.b.b for a token with the scope "oauth2:email profile", then calls saveUser
 * with the account's field f and that token.
 */
package ui.signin;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dalvinor.winquik.ui.start.login.LoginActivity;

import java.io.IOException;

public final class GoogleTokenRunnable implements Runnable {
    public final LoginActivity activity;
    public final GoogleSignInAccount $account;

    public GoogleTokenRunnable(LoginActivity loginActivity, GoogleSignInAccount googleSignInAccount) {
        this.activity = loginActivity;
        this.$account = googleSignInAccount;
    }

    @Override
    public final void run() {
        String str;
        try {
            LoginActivity loginActivity = this.activity;
            GoogleSignInAccount googleSignInAccount = this.$account;
            // A null account still goes through the token request, with null as its second
            // argument.
            if (googleSignInAccount != null) {
                str = googleSignInAccount.e();
            } else {
                str = null;
            }
            // Blocking token request, so this runs off the main thread
            String token = c.h.a.e.b.b.b(loginActivity, str, "oauth2:email profile", new Bundle());
            Log.d("SignUpActivity", "accessToken received");
            GoogleSignInAccount googleSignInAccount2 = this.$account;
            // If the account or f is null, nothing is saved and no state is posted.
            if (googleSignInAccount2 != null) {
                String str2 = googleSignInAccount2.f;
                if (str2 != null) {
                    LoginActivity loginActivity2 = this.activity;
                    SignInViewModel viewModel = loginActivity2.getViewModel();
                    viewModel.saveUser(str2, token);
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (c.h.a.e.b.a e2) {
            e2.printStackTrace();
        }
    }
}
