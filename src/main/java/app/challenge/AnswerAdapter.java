/*
 * Shows quiz answers as cards and locks the list once one is picked. onBindViewHolder reads
 * selectedPosition through each holder's adapter reference. A value of -1 leaves every card
 * enabled, while any index disables all cards and fades every other row. AnswerClickListener,
 * attached to each card at bind time, writes the selection, rebinds every row and later hands the
 * chosen QuizOption to onItemClick.
 */
package app.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.model.QuizOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty. The field is public and reassignable, so a new list shows only after a notify
     * call on the adapter.
     */
    public List<QuizOption> answers;
    public final Function1<QuizOption, Unit> onItemClick;
    /**
     * Index of the picked row, or -1 while nothing is picked. AnswerClickListener writes it and
     * every bind reads it.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return this.answers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new AnswerViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_answer_challenge));
        }
        c0.p.c.h.e("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            QuizOption quizOption = this.answers.get(i);
            if (quizOption == null) {
                c0.p.c.h.e("answer");
                throw null;
            }
            View view = answerViewHolder.itemView;
            int i2 = answerViewHolder.adapter.selectedPosition;
            // With a selection, every card is disabled so no second answer can be sent. Rows other
            // than the selected one also fade to 60% opacity over 1000 ms; for example, picking
            // row 1 of 4 fades rows 0, 2 and 3.
            if (i2 >= 0) {
                if (i2 != answerViewHolder.getAdapterPosition()) {
                    AnswerAdapter answerAdapter = answerViewHolder.adapter;
                    Intrinsics.checkExpressionValueIsNotNull(view, "this");
                    Objects.requireNonNull(answerAdapter);
                    // Cancelling first stops a fade already running on this view, so the new fade
                    // starts from the current alpha instead of competing with it.
                    view.animate().cancel();
                    view.animate().alpha(0.6f).setDuration(1000).start();
                }
                ((MaterialCardView) view.findViewById(R.id.cardView)).setEnabled(false);
            } else {
                ((MaterialCardView) view.findViewById(R.id.cardView)).setEnabled(true);
            }
            TextView textView = (TextView) view.findViewById(R.id.tvAnswer);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvAnswer");
            textView.setText(quizOption.getTitle());
            ((MaterialCardView) view.findViewById(R.id.cardView)).setOnClickListener(new AnswerClickListener(answerViewHolder, quizOption));
            return;
        }
        c0.p.c.h.e("holder");
        throw null;
    }

    public AnswerAdapter(Function1<? super QuizOption, Unit> function1) {
        this.onItemClick = (Function1<QuizOption, Unit>) function1;
        this.answers = new ArrayList<>();
        // -1 marks no selection, so every card starts enabled.
        this.selectedPosition = -1;
    }

    /**
     * Inner class so each holder can reach selectedPosition and onItemClick of the adapter that
     * created it.
     */
    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public final AnswerAdapter adapter = AnswerAdapter.this;

        public AnswerViewHolder(View view) {
            super(view);
        }
    }
}
