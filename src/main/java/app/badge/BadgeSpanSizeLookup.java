/*
 * Tells a grid of badges how many columns each position takes, by asking the badge list's adapter
 * for that position's view type.
 */
package app.badge;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BadgeFragment fragment;

    public BadgeSpanSizeLookup(BadgeFragment badgeFragment) {
        this.fragment = badgeFragment;
    }

    // View type 0 spans the full row of four columns, view type 1 takes a single column.
    public final int getSpanSize(int i) {
        Integer num = null;
        // The list is found through the fragment's view on every call; requireView throws if the
        // fragment has no view at that moment.
        RecyclerView recyclerView = (RecyclerView) this.fragment.requireView().findViewById(R.id.badgeList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "badgeList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemViewType(i));
        }
        if (num != null) {
            if (num.intValue() == 0) {
                return 4;
            }
        }
        if (num != null) {
            if (num.intValue() == 1) {
                return 1;
            }
        }
        // Reached when the adapter is missing or the view type is neither 0 nor 1, so the grid
        // gets -1 for that position.
        return -1;
    }
}
