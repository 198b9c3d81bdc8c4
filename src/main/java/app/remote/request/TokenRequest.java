/*
 * Immutable request body holding just an access token, which must not be null.
 */
package app.remote.request;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class TokenRequest {

    @b("access_token")
    private final String accessToken;

    public TokenRequest(String accessToken) {
        if (accessToken == null) {
            h.e("accessToken");
            throw null;
        }
        this.accessToken = accessToken;
    }

}
