/*
 * Handles a tap on an answer card. It records the row as the selection and rebinds every row so
 * the cards lock and fade. After 1000 ms, matching the fade, it passes the option to the adapter's
 * onItemClick.
 */
package app.challenge;

import android.os.Handler;
import android.view.View;

import app.model.QuizOption;

public final class AnswerClickListener implements View.OnClickListener {
    public final QuizOption answer;
    public final AnswerAdapter.AnswerViewHolder holder;

    public AnswerClickListener(AnswerAdapter.AnswerViewHolder answerViewHolder, QuizOption quizOption) {
        this.holder = answerViewHolder;
        this.answer = quizOption;
    }

    @Override
    public final void onClick(View view) {
        // A holder with no position yields RecyclerView.NO_POSITION (-1), which the adapter reads
        // as no selection.
        this.holder.adapter.selectedPosition = this.holder.getAdapterPosition();
        this.holder.adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                AnswerClickListener listener = AnswerClickListener.this;
                listener.holder.adapter.onItemClick.invoke(listener.answer);
            }
        }, 1000L);
    }
}
