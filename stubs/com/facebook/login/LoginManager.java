package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt). There is no
 * Facebook here: a login signs in this device's one stand-in account at once, through the same
 * path as the SDK (an activity result for the login request code, handed to the registered
 * callback by the CallbackManager). Logging out forgets the account's token.
 */
public class LoginManager {

    private static LoginManager instance;

    private final String userId = String.valueOf(100000 + Math.abs(UUID.randomUUID().getMostSignificantBits() % 900000));
    private String token;
    private CallbackManager callbackManager;

    protected LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        token = null;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        callbackManager = manager;
        ((CallbackManagerImpl) manager).a.put(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        callback.onSuccess(new LoginResult(new AccessToken(userId, token)));
                    } else {
                        callback.onCancel();
                    }
                    return true;
                });
    }

    /**
     * Unlike the Facebook SDK, which opens its login screen, this stub contacts no one and ignores
     * the permissions. It makes a token if none is held and, once a callback is registered, hands
     * that callback a successful result on the UI thread.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        if (callbackManager != null) {
            activity.runOnUiThread(() -> callbackManager.onActivityResult(
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK, new Intent()));
        }
    }
}
