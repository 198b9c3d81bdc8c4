/*
 * Pairs a game's DateModel info with its GameDetails state in two public, mutable fields.
 */
package app.model;

import app.remote.request.DateModel;
import app.response.GameDetails;
import org.jetbrains.annotations.NotNull;

public final class GameData {
    @NotNull
    public DateModel gameInfo;

    @NotNull
    public GameDetails gameState;

}
