/*
 * Lists term articles in a RecyclerView. Each row is inflated from item_term and shows a running
 * number, the article content rendered from HTML as its title, and its description as plain text.
 * Unlike the FAQ list, rows have no click handling, and the adapter holds the caller's list
 * itself.
 */
package app.terms;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Article;

import c0.p.c.h;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermsViewHolder> {

    public final List<Article> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TermsAdapter.TermsViewHolder termsViewHolder, int i) {
        if (termsViewHolder == null) {
            h.e("holder");
            throw null;
        }

        // A null article in the list is rejected with a NullPointerException before any view is
        // set.
        Article term = items.get(i);
        if (term == null) {
            h.e("item");
            throw null;
        }

        View itemView = termsViewHolder.itemView;

        TextView tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
        Intrinsics.checkExpressionValueIsNotNull(tvNumber, "tvNumber");
        // Numbering starts at one, so the row at adapter position 2 reads "3.".
        tvNumber.setText(new StringBuilder().append(termsViewHolder.getAdapterPosition() + 1)
                .append(".")
                .toString());

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        // Flag 0 selects the legacy HTML mode, so markup in content becomes styled text. The
        // description below is set as is.
        tvTitle.setText(Html.fromHtml(term.getContent(), 0));

        TextView tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
        tvDescription.setText(term.getDescription());
    }

    @Override
    public TermsAdapter.TermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            h.e("parent");
            throw null;
        }

        View itemView = ApiInterface.Companion.inflate(parent, R.layout.item_term);
        return new TermsViewHolder(itemView);
    }

    public TermsAdapter(List<Article> items) {
        this.items = items;
    }

    public final class TermsViewHolder extends RecyclerView.ViewHolder {

        public TermsViewHolder(View view) {
            super(view);
        }
    }
}
