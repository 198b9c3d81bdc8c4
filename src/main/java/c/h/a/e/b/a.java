/*
 * Auth failure that carries only a message; b.b throws it in place of the library's exception.
 */
package c.h.a.e.b;

import com.google.android.gms.auth.GoogleAuthException;

/** Play services' GoogleAuthException under its obfuscated name. */
public class a extends GoogleAuthException {

    public a(String message) {
        super(message);
    }
}
