/*
 * Carries a cause and no message of its own, so its message is the cause's toString and the
 * original failure is reached through getCause.
 */
package c.h.e;

import com.google.gson.JsonParseException;

/**
 * Gson's JsonIOException under its obfuscated name. The real class is final, so this is its
 * parent type, JsonParseException, with the same cause.
 */
public class o extends JsonParseException {

    public o(Throwable cause) {
        super(cause);
    }
}
