/*
 * Immutable request body holding an access token and a game id given as a string.
 */
package app.remote.request;

import app.strings.decode.StringDecoder;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class GameRequest {

    @b("access_token")
    private final String accessToken;

    @b("game_id")
    private final String gameId;

    public GameRequest(String accessToken, String gameId) {
        // The decoded value is discarded.
        StringDecoder.decode(-3933160488726L);
        String k2 = StringDecoder.decode(-3984700096278L);
        // Only gameId is checked: a null gameId ends in h.e and throw null, while a null
        // accessToken is stored as is.
        if (gameId == null) {
            h.e(k2);
            throw null;
        }

        this.accessToken = accessToken;
        this.gameId = gameId;
    }

}
