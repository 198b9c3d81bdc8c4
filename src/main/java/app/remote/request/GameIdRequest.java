/*
 * Immutable request body pairing a required access token with a nullable game id.
 */
package app.remote.request;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class GameIdRequest {

    @b("access_token")
    private final String accessToken;

    @b("game_id")
    private final Integer gameId;

    public GameIdRequest(String accessToken, Integer gameId) {
        // A null token ends in h.e and then throw null, so no instance is built.
        if (accessToken == null) {
            h.e("accessToken");
            throw null;
        }
        this.accessToken = accessToken;
        this.gameId = gameId;
    }

}
