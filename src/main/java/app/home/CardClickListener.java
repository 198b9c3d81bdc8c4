/*
 * Keeps the card index and the view holder, and looks up the holder's adapter only when tapped, so
 * the callback of the adapter current at that moment runs.
 */
package app.home;

import android.view.View;

/**
 * The "play now" tap on a home card: card 0, the daily game, runs the adapter's daily-game callback;
 * card 1, the daily dozen, its jackpot callback.
 */
public final class CardClickListener implements View.OnClickListener {

    public final int card;
    public final HomeAdapter.HomeViewHolder holder;

    public CardClickListener(int card, HomeAdapter.HomeViewHolder holder) {
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Any card other than 0 runs onJackpotClick.
        HomeAdapter adapter = holder.getAdapter();
        (card == 0 ? adapter.onVelnoVikClick : adapter.onJackpotClick).invoke();
    }
}
