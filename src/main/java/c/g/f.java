/*
 * Lets callers forward activity results through a, which passes the arguments on to
 * onActivityResult and returns whether a registered callback handled them.
 */
package c.g;

import android.content.Intent;

import com.facebook.CallbackManager;

/** The Facebook SDK's CallbackManager under its obfuscated name: {@code a} is onActivityResult. */
public interface f extends CallbackManager {

    default boolean a(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }
}
