package app.ui.image;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.ui.FriendListFragment;

import java.util.Objects;

/**
 * An endless pagination scroll listener working with a {@link RecyclerView} and a
 * {@link LinearLayoutManager}.
 *
 * @param visibleThreshold The minimum number of items in the list before a new set
 * (page) of entries may be requested.
 * @param layoutManager The layout manager employed by the {@link RecyclerView}.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final int visibleThreshold;
    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(int visibleThreshold, LinearLayoutManager layoutManager) {
        this.visibleThreshold = visibleThreshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // The friend list's listener is the only subclass; its page request is handled here
        FriendListFragment.PagingScrollListener listener = (FriendListFragment.PagingScrollListener) this;
        // While a page is loading, scroll events do not trigger another request, which prevents
        // duplicate page fetches.
        if (!FriendListFragment.getAdapter(listener.fragment).showLoading) {
            Objects.requireNonNull(listener.fragment);

            // Check if we've reached the page threshold, used to trigger fetching new page
            if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                    && firstVisibleItem >= 0
                    && totalItemCount >= visibleThreshold) {

                // Reached the page threshold, show the loading item and request the next page
                FriendListFragment.getAdapter(listener.fragment).showLoading = true;
                RecyclerView.Adapter adapter = FriendListFragment.getAdapter(listener.fragment);
                int pos = FriendListFragment.getAdapter(listener.fragment).getItemCount();
                // Inserts one item at the end, the loading row shown while the next page is
                // fetched.
                adapter.notifyItemRangeInserted(pos, 1);

                listener.fragment.getViewModel().loadPage(listener.fragment.userId);
            }
        }
    }
}
