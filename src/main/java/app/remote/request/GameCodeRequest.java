/*
 * Request body that carries the access token, game code and game identifier, each set at
 * construction and written by Gson under its annotated snake_case key.
 */
package app.remote.request;

import com.google.gson.annotations.SerializedName;

public final class GameCodeRequest {

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("game_code")
    private final String gameCode;

    @SerializedName("game_identifier")
    private final String gameIdentifier;

    public GameCodeRequest(String accessToken, String gameCode, String gameIdentifier) {
        this.accessToken = accessToken;
        this.gameCode = gameCode;
        this.gameIdentifier = gameIdentifier;
    }
}
