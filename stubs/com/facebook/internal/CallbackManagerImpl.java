package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManagerImpl: the callbacks registered per request code
 * ({@code a}), each called with the activity result for its code.
 */
public class CallbackManagerImpl implements CallbackManager {

    /** A callback for one request code. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** The request codes the SDK's screens use. */
    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            // Only Login is defined, at the fixed base 0xface. The SDK's base can be configured,
            // and the SDK defines request codes for more screens.
            return 0xface + ordinal();
        }
    }

    public final Map<Integer, Callback> a = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = a.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
