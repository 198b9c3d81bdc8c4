/*
 * Shows a single placeholder row holding an optional image, a text and an optional retry tap
 * target. The adapter reports one item, and each view holder keeps a reference to its adapter.
 * onBindViewHolder reads imageResId, text and onRetry through that reference, wiring a
 * PlaceholderClickListener onto the image only when a retry callback exists.
 */
package app.ui.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An adapter for displaying a placeholder image and a text.
 */
public final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int imageResId;
    public final String text;
    public final Function0<Unit> onRetry;

    public PlaceholderAdapter(int imageResId, String text, Function0<Unit> onRetry) {
        this.imageResId = imageResId;
        this.text = text;
        this.onRetry = onRetry;
    }

    // Constructor for default arguments: bit 1 of the mask selects no image (-1), bit 4 selects no onRetry (null)
    public PlaceholderAdapter(int imageResId, String text, Function0 onRetry, int defaultsMask) {
        // Example: mask 5 sets both bits, giving imageResId -1 and onRetry null; mask 0 keeps
        // every argument.
        int resId = (defaultsMask & 1) != 0 ? -1 : imageResId;
        // Bit 4 makes onRetry null; otherwise the passed callback is kept.
        int retryDefault = defaultsMask & 4;
        this.imageResId = resId;
        this.text = text;
        this.onRetry = retryDefault != 0 ? null : onRetry;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data, so the placeholder fills the list alone.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
        View itemView = viewHolder.itemView;

        // Without a callback no listener is set, so PlaceholderClickListener never meets a null
        // onRetry.
        if (viewHolder.adapter.onRetry != null) {
            ((ImageView) itemView.findViewById(R.id.ivPlaceholder)).setOnClickListener(new PlaceholderClickListener(viewHolder));
        }

        // Skips the image step when imageResId is -1, the value the defaults constructor uses for
        // no image.
        if (viewHolder.adapter.imageResId > -1) {
            c.e.a.b.f(itemView).n(viewHolder.adapter.imageResId)
                    .B((ImageView) itemView.findViewById(R.id.ivPlaceholder));
        }

        TextView textView = itemView.findViewById(R.id.tvPlaceholder);
        textView.setText(viewHolder.adapter.text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ApiInterface.Companion.inflate(parent, R.layout.item_placeholder);
        PlaceholderViewHolder holder = new PlaceholderViewHolder(view);
        return holder;
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter so bind code and the click listener reach its fields
         * through the holder.
         */
        public final PlaceholderAdapter adapter = PlaceholderAdapter.this;

        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }
}
