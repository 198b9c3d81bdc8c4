package com.facebook;

import android.content.Intent;

/** Stand-in for the Facebook SDK's CallbackManager: hands activity results to the login. */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
