/*
 * Handles a tap on a live game card. It disables the card, passes the game to the adapter's
 * onLiveGameClick callback with LIVE_GAME, and enables the card again 300 ms later, so further
 * taps in that window are dropped.
 */
package app.home;

import android.view.View;

import app.response.GameSummary;

public final class LiveGameClickListener implements View.OnClickListener {

    public final View view;
    public final HomeAdapter.LiveGameViewHolder holder;
    public final GameSummary game;

    public LiveGameClickListener(View view, HomeAdapter.LiveGameViewHolder holder, GameSummary game) {
        this.view = view;
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        this.view.setEnabled(false);
        this.holder.getAdapter().onLiveGameClick.invoke(HomeAdapter.ItemType.LIVE_GAME, this.game);
        // The view's handler runs the re-enable on the main thread after the callback has
        // returned.
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LiveGameClickListener.this.view.setEnabled(true);
            }
        }, 300L);
    }
}
