/*
 * Binds a list of Category items to RecyclerView rows. Each row shows the description, a tint made
 * from the category's hex colour, a background picture and a check box. At most one row is
 * checked, because each bind compares selectedPosition with the holder's position. Every bind
 * attaches a new CategoryClickListener, which updates selectedPosition, calls onCategoryClick and
 * triggers a rebind. The public categories list can be swapped from outside, and a
 * notifyDataSetChanged call must follow each swap.
 */
package app.challenge.invite;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;

import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * CategoryStateObserver replaces this list wholesale. getItemCount reads its size, so a null
     * list would throw.
     */
    public List<Category> categories;
    /**
     * Holds the adapter position of the checked row. It is not reset when categories is replaced,
     * so after a swap it points at the same index in the new list.
     */
    public int selectedPosition;
    public final kotlin.jvm.functions.Function1<Category, ?> onCategoryClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
        Category category = this.categories.get(position);
        View view = categoryHolder.itemView;
        TextView tvCategory = (MaterialTextView)view.findViewById(R.id.tvCategory);
        tvCategory.setText(category.getDescription());
        tvCategory = (MaterialTextView)view.findViewById(R.id.tvCategory);
        // The colour is stored without a leading '#', so one is added; a missing colour leaves the
        // tints transparent.
        int color = category.getColorHex() != null ? Color.parseColor("#" + category.getColorHex()) : Color.TRANSPARENT;
        // One colour tints both the label background and the decoration image. For "FF8800",
        // parseColor receives "#FF8800"; any value not in #RRGGBB or #AARRGGBB form makes
        // parseColor throw IllegalArgumentException.
        tvCategory.setBackgroundTintList(ColorStateList.valueOf(color));
        ImageView imageView = (ImageView)view.findViewById(R.id.ivDecoration);
        imageView.setImageTintList(ColorStateList.valueOf(color));
        ImageView backgroundView = (ImageView)view.findViewById(R.id.ivBackgroundPicture);
        ApiInterface.ViewExtensions.loadImage(backgroundView, category.getPictureUrl(), 0, false);

        CheckBox checkBox = (AppCompatCheckBox)view.findViewById(R.id.checkCategory);
        // The check state is recomputed on every bind, so a recycled row does not keep the check
        // from its previous item.
        checkBox.setChecked(this.selectedPosition == categoryHolder.getAdapterPosition());
        // The listener captures this bind's view, holder and category, so it must be replaced each
        // time the row is rebound.
        view.setOnClickListener(new CategoryClickListener(view, categoryHolder, category));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ApiInterface.ViewExtensions.inflate(parent, R.layout.item_category));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public CategoryAdapter(List<Category> categories, kotlin.jvm.functions.Function1<? super Category, ?> onCategoryClick) {
        super();
        this.categories = categories;
        this.onCategoryClick = (kotlin.jvm.functions.Function1<Category, ?>)onCategoryClick;
        // No adapter position is -1, so no row starts checked.
        this.selectedPosition = -1;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        // Lets the click listener reach the adapter that created this holder
        public final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
