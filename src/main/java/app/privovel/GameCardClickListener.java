/*
 * Forwards a tap on a game card to the onGameClick function of the adapter that owns the holder,
 * passing the card's GameSummary; the holder is kept only to reach that adapter.
 */
package app.privovel;

import android.view.View;

import app.model.SelviTorGame;
import app.response.GameSummary;

public final class GameCardClickListener implements View.OnClickListener {
    public final GamesAdapter.GameViewHolder holder;
    public final GameSummary receiver;

    /**
     * The SelviTorGame argument is accepted but not kept.
     */
    public GameCardClickListener(GamesAdapter.GameViewHolder gameViewHolder, GameSummary gameSummary, SelviTorGame selviTorGame) {
        this.holder = gameViewHolder;
        this.receiver = gameSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The function is looked up through the holder at click time, so a recycled holder calls
        // the adapter it belongs to with this listener's own summary.
        this.holder.adapter.onGameClick.invoke(this.receiver);
    }
}
