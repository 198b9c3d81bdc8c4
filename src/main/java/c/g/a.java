/*
 * Copies an existing access token by passing its m and i fields to the superclass constructor.
 */
package c.g;

import com.facebook.AccessToken;

/** The Facebook SDK's AccessToken under its obfuscated name. */
public class a extends AccessToken {

    public a(AccessToken token) {
        super(token.m, token.i);
    }
}
