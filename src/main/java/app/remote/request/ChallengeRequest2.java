/*
 * Immutable request body that takes its three values in the constructor; Gson writes each one
 * under the snake_case key named in its annotation.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

public final class ChallengeRequest2 {

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("game_code")
    private final String gameCode;

    /**
     * This is a primitive int, so it is always serialized, as 0 when no id was given.
     */
    @SerializedName("challenge_id")
    private final int challengeId;

    public ChallengeRequest2(String accessToken, String gameCode, int challengeId) {
        this.accessToken = accessToken;
        this.gameCode = gameCode;
        this.challengeId = challengeId;
    }
}
