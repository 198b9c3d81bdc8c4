/*
 * Exception that carries only a message; c.g.h.onError builds one from any other library error.
 */
package c.g;

import com.facebook.FacebookException;

/** The Facebook SDK's FacebookException under its obfuscated name. */
public class j extends FacebookException {

    public j(String message) {
        super(message);
    }
}
