/*
 * On each click of the view it is attached to, runs the retry callback of the placeholder adapter
 * reached through the holder it was built with.
 */
package app.ui.image;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public final PlaceholderAdapter.PlaceholderViewHolder callback;
    @Override
    public final void onClick(View view) {
        // Forward this click to the callback
        callback.adapter.onRetry.invoke();
    }

    public PlaceholderClickListener(PlaceholderAdapter.PlaceholderViewHolder viewHolder) {
        callback = viewHolder;
    }
}
