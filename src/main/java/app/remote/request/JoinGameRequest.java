/*
 * Immutable request body for joining a game by code and identifier, along with an access token.
 */
package app.remote.request;

import app.strings.decode.StringDecoder;

import c.h.e.z.b;

import c0.p.c.h;

@SuppressWarnings("unused")
public final class JoinGameRequest {

    @b("access_token")
    private final String accessToken;

    @b("game_code")
    private final String gameCode;

    @b("game_identifier")
    private final String gameIdentifier;

    public JoinGameRequest(String accessToken, String gameCode, String gameIdentifier) {
        StringDecoder.decode(-4014764867350L);

        String k2 = StringDecoder.decode(-4066304474902L);
        // gameCode is checked before gameIdentifier, so when both are null the gameCode check
        // fires first; the token is not checked.
        if(gameCode == null) {
            h.e(k2);
            throw null;
        }

        // k2 is reused to hold the second label.
        k2 = StringDecoder.decode(-4104959180566L);
        if (gameIdentifier == null) {
            h.e(k2);
            throw null;
        }

        this.accessToken = accessToken;
        this.gameCode = gameCode;
        this.gameIdentifier = gameIdentifier;
    }

}
