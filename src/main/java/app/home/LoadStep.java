/*
 * An immutable pair carried through one live-game load: the view model and the game object, both
 * fixed in the constructor.
 */
package app.home;

import app.model.GameData;

/** One load of the live game from home: the view model that gets the result and the game it fills. */
public final class LoadStep {
    public final HomeViewModel viewModel;
    public final GameData game;

    public LoadStep(HomeViewModel viewModel, GameData game) {
        this.viewModel = viewModel;
        this.game = game;
    }
}
