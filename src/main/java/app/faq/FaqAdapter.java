/*
 * Lists FAQ entries in a RecyclerView. Each row is inflated from item_faq and filled with a
 * running number, the question and the answer. Every bind attaches a new FaqToggleListener, so the
 * answer's expanded or collapsed state lives only on the row's own views. The adapter keeps no
 * record of that state and holds the caller's list itself.
 */
package app.faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.QuizQuestion;

import c0.p.c.h;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public final List<QuizQuestion> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FaqViewHolder faqViewHolder, int position) {
        if (faqViewHolder == null) {
            h.e("holder");
            throw null;
        }

        // A null entry in the list is rejected with a NullPointerException rather than shown as an
        // empty row.
        QuizQuestion term = items.get(position);
        if (term == null) {
            h.e("item");
            throw null;
        }

        View itemView = faqViewHolder.itemView;

        TextView tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
        Intrinsics.checkExpressionValueIsNotNull(tvNumber, "tvNumber");
        // Numbers count from one: adapter position 0 gives "1." and position 4 gives "5.".
        tvNumber.setText((faqViewHolder.getAdapterPosition() + 1) + ".");

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setText(term.getQuestion());

        TextView tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
        tvDescription.setText(term.getAnswer());

        // A listener is set on each bind because a recycled row may now show a different entry.
        // The listener needs only the row view.
        itemView.setOnClickListener(new FaqToggleListener(itemView));
    }

    @Override
    public FaqAdapter.FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            h.e("parent");
            throw null;
        }

        View itemView = ApiInterface.Companion.inflate(parent, R.layout.item_faq);
        return new FaqViewHolder(itemView);
    }

    public FaqAdapter(List<QuizQuestion> items) {
        this.items = items;
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {

        public FaqViewHolder(View view) {
            super(view);
        }
    }
}
