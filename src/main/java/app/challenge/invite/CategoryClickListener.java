package app.challenge.invite;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.model.Category;

import com.winquikapp.R;

/**
 * Handles a tap on a category row. It records the row's position as the adapter's selection,
 * checks the row's box at once and passes the category to onCategoryClick. After 200 ms it calls
 * notifyDataSetChanged, so every row rebinds and the previously checked row is cleared.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final View view;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final Category category;

    @Override
    public final void onClick(View it) {
        CategoryAdapter.CategoryViewHolder clickedHolder = this.holder;
        // getAdapterPosition returns -1 (NO_POSITION) while the list is being updated; in that
        // case no row is checked after the rebind.
        clickedHolder.adapter.selectedPosition = clickedHolder.getAdapterPosition();
        CheckBox checkBox = (AppCompatCheckBox)this.view.findViewById(R.id.checkCategory);
        checkBox.setChecked(true);
        this.holder.adapter.onCategoryClick.invoke(this.category);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                CategoryAdapter adapter = CategoryClickListener.this.holder.adapter;
                adapter.notifyDataSetChanged();
            }
        }, 200L);
    }

    public CategoryClickListener(View view, CategoryAdapter.CategoryViewHolder holder, Category category) {
        this.view = view;
        this.holder = holder;
        this.category = category;
    }
}
