/*
 * Immutable request body pairing an access token with a status string; neither is checked for
 * null.
 */
package app.remote.request;

import c.h.e.z.b;

@SuppressWarnings("unused")
public final class StatusRequest {

    @b("access_token")
    private final String accessToken;
    @b("status")
    private final String status;

    public StatusRequest(String accessToken, String status) {
        this.accessToken = accessToken;
        this.status = status;
    }

}
