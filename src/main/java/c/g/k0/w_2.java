/*
 * Copies a login result. It passes the token to the superclass and also keeps it, wrapped as
 * c.g.a, in field a.
 */
package c.g.k0;

import com.facebook.login.LoginResult;

/** The Facebook SDK's LoginResult under its obfuscated name: {@code a} is the access token. */
public class w_2 extends LoginResult {

    public final c.g.a a;

    public w_2(LoginResult result) {
        super(result.a);
        this.a = new c.g.a(result.a);
    }
}
