/*
 * Gives every list item a bottom gap of spacing pixels and the first adapter item an extra top
 * gap.
 */
package app.ui.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration adding spacing below every item and above the first one.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // A missing holder maps to -1, and -1 or any later position gets only the bottom gap.
        int adapterPosition = viewHolder == null ? -1 : viewHolder.getAdapterPosition();
        if (adapterPosition == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
