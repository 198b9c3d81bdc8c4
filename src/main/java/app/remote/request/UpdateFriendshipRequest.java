/*
 * Immutable request body naming an access token, another user's id and a new friendship status;
 * only the primitive id can never be null.
 */
package app.remote.request;

import c.h.e.z.b;

@SuppressWarnings("unused")
public final class UpdateFriendshipRequest {

    @b("access_token")
    private final String accessToken;
    @b("user_id")
    private final int userId;
    @b("status")
    private final String status;

    public UpdateFriendshipRequest(String accessToken, int userId, String status) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.status = status;
    }

}
