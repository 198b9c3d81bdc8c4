/*
 * Click listener for the live card. It disables the card, passes LIVE_GAME and the summary to the
 * owning adapter's callback, then re-enables the card 300 ms later.
 */
package app.velnovik;

import android.view.View;

import app.response.GameSummary;

public final class LiveGameClickListener implements View.OnClickListener {
    public final View itemView;
    /**
     * Used only to reach the adapter and its onItemClick.
     */
    public final GamesAdapter.LiveGameViewHolder holder;
    public final GameSummary game;

    public LiveGameClickListener(View view, GamesAdapter.LiveGameViewHolder liveGameViewHolder, GameSummary gameSummary) {
        this.itemView = view;
        this.holder = liveGameViewHolder;
        this.game = gameSummary;
    }

    @Override
    public final void onClick(View view) {
        // The view stays disabled for a moment so a double tap does not open the game twice.
        this.itemView.setEnabled(false);
        this.holder.getAdapter().onItemClick.invoke(GamesAdapter.GameOption.LIVE_GAME, this.game);
        // The re-enable is posted to the view's message queue after the callback returns, and taps
        // are ignored while the view is disabled.
        this.itemView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LiveGameClickListener.this.itemView.setEnabled(true);
            }
        }, 300L);
    }
}
