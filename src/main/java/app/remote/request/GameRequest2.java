/*
 * Request body with an access token, a game id and an optional user id, each written by Gson under
 * its annotated key.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

public final class GameRequest2 {

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("game_id")
    private final String gameId;

    /**
     * This is boxed so it can be null; Gson leaves null fields out by default, so the user_id key
     * is then missing from the body.
     */
    @SerializedName("user_id")
    private final Integer userId;

    public GameRequest2(String accessToken, String gameId, Integer userId) {
        this.accessToken = accessToken;
        this.gameId = gameId;
        this.userId = userId;
    }

    public GameRequest2(String accessToken, String gameId, Integer userId, int mask) {
        // userId is not passed on; this form always builds the request without it
        this(accessToken, gameId, null);
    }
}
