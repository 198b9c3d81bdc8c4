/*
 * Shows tutorial pages from a list of image and text pairs. Each page loads its image with Glide
 * and shows its text, except the final position, which hides both and shows the container and
 * attention views instead. Because holders are reused, each branch sets the visibility of all four
 * views.
 */
package app.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

import kotlin.Pair;

public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder> {
    public final List<Pair<Integer, String>> items;

    public TutorialAdapter(List<Pair<Integer, String>> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TutorialViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_tutorial));
    }

    @Override
    public void onBindViewHolder(TutorialViewHolder tutorialViewHolder, int i) {
        // The pair's first value is what Glide loads and the second is the description; the last
        // page reads neither. With one item, that item is the attention page, and an empty list
        // binds nothing.
        Pair<Integer, String> item = this.items.get(i);
        View view = tutorialViewHolder.itemView;
        // The last page shows the attention notice instead of an image and description
        if (tutorialViewHolder.getAdapterPosition() == this.items.size() - 1) {
            TextView textView = (TextView) view.findViewById(R.id.tvDescription);
            ApiInterface.Companion.hide(textView);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llContainer);
            ApiInterface.Companion.show(linearLayout);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivTutorial);
            ApiInterface.Companion.hide(imageView);
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.llAttention);
            ApiInterface.Companion.show(linearLayout2);
            return;
        }
        // Resetting every view here undoes the last-page layout when a reused holder shows an
        // ordinary page.
        TextView textView2 = (TextView) view.findViewById(R.id.tvDescription);
        ApiInterface.Companion.show(textView2);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.llContainer);
        ApiInterface.Companion.hide(linearLayout3);
        TextView textView3 = (TextView) view.findViewById(R.id.tvDescription);
        textView3.setText(item.getSecond());
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.llAttention);
        ApiInterface.Companion.hide(linearLayout4);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ivTutorial);
        ApiInterface.Companion.show(imageView2);
        // Glide loads the pair's Integer into ivTutorial, and Glide treats an Integer model as a
        // resource id.
        Glide.with((ImageView) view.findViewById(R.id.ivTutorial)).load(item.getFirst()).into((ImageView) view.findViewById(R.id.ivTutorial));
    }

    public final class TutorialViewHolder extends RecyclerView.ViewHolder {

        public TutorialViewHolder(View view) {
            super(view);
        }
    }
}
