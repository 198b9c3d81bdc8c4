/*
 * Feeds a RecyclerView of guide rows: each row is inflated from the item_guide layout and wrapped
 * in a holder with no fields of its own, and the list reports eight rows.
 */
package app.badges.guide;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Badge;

import c0.p.c.h;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

public final class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Badge> guides;

    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public GuideViewHolder(View view) {
            super(view);
        }
    }

    public GuideAdapter(List<Badge> list) {
        this.guides = list;
    }

    public final int getItemCount() {
        return 8;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A null holder ends in a throw.
        if (holder != null) {
            GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
            return;
        }
        h.e("holder");
        throw null;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // The view type is ignored, so every row uses item_guide.
            return new GuideViewHolder(ApiInterface.Extensions.inflate(viewGroup, R.layout.item_guide));
        }
        h.e("parent");
        throw null;
    }

    /**
     * c, h and i only forward to getItemCount, onBindViewHolder and onCreateViewHolder with the
     * same arguments.
     */
    public final int c() {
        return getItemCount();
    }

    public final void h(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder(holder, i);
    }

    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i) {
        return onCreateViewHolder(viewGroup, i);
    }
}
