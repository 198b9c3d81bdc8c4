/*
 * Shows quiz answers after play, with each option's share of all responses. onBindViewHolder tints
 * the row green or red from the option's isCorrect text. It then totals usersAnswered across the
 * whole answers list and turns this option's count into a whole-number percentage. That percentage
 * is shown as text and as an animated progress bar. The list is fixed at construction, and each
 * holder reaches it through its adapter reference.
 */
package app.challenge;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.model.QuizOption;
import app.ui.image.ProgressAnimation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerPercentageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each option's response count is kept as a string in usersAnswered and parsed again on every
     * bind.
     */
    public final List<QuizOption> answers;

    @Override
    public int getItemCount() {
        return this.answers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new PercentageViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_answer_percentage));
        }
        c0.p.c.h.e("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PercentageViewHolder percentageViewHolder = (PercentageViewHolder) holder;
        if (percentageViewHolder != null) {
            QuizOption quizOption = this.answers.get(i);
            if (quizOption != null) {
                View view = percentageViewHolder.itemView;
                // Only text that Boolean.parseBoolean reads as true, such as "true" or "TRUE",
                // gives the green tints. A null or any other value falls through to the red tints.
                String isCorrect = quizOption.getIsCorrect();
                if (isCorrect != null && Boolean.parseBoolean(isCorrect)) {
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flContainer);
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "flContainer");
                    frameLayout.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.colorGreenT)));
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbAnswer);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbAnswer");
                    progressBar.setProgressTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.colorGreen)));
                } else {
                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.flContainer);
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "flContainer");
                    frameLayout2.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.colorRedT)));
                    ProgressBar progressBar2 = (ProgressBar) view.findViewById(R.id.pbAnswer);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pbAnswer");
                    progressBar2.setProgressTintList(ColorStateList.valueOf(view.getContext().getColor(R.color.colorRed)));
                }
                TextView textView = (TextView) view.findViewById(R.id.tvAnswer);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvAnswer");
                textView.setText(quizOption.getTitle());
                AnswerPercentageAdapter answerPercentageAdapter = percentageViewHolder.adapter;
                int e = percentageViewHolder.getAdapterPosition();
                // Sum of the counts across the whole list, recomputed for every row. Null or empty
                // counts add 0, and any other value must be a decimal integer or Integer.parseInt
                // throws NumberFormatException.
                int i2 = 0;
                for (QuizOption quizOption2 : answerPercentageAdapter.answers) {
                    String usersAnswered = quizOption2.getUsersAnswered();
                    i2 += (((usersAnswered == null || usersAnswered.length() == 0) ? 1 : 0) != 0 || (usersAnswered = quizOption2.getUsersAnswered()) == null) ? 0 : Integer.parseInt(usersAnswered);
                }
                int parseInt;
                // A zero total gives 0% instead of dividing by zero, and an option whose count is
                // null also shows 0%.
                if (i2 == 0 || answerPercentageAdapter.answers.get(e).getUsersAnswered() == null) {
                    parseInt = 0;
                } else {
                    String usersAnswered = answerPercentageAdapter.answers.get(e).getUsersAnswered();
                    // Multiplying by 100 before the integer division keeps the whole percent and
                    // drops the remainder. For example, counts "3", "5" and null give a total of
                    // 8, so the rows show 300/8 = 37%, 500/8 = 62% and 0%. Shown values can
                    // therefore sum to less than 100.
                    parseInt = (usersAnswered != null ? Integer.parseInt(usersAnswered) : 0) * 100 / i2;
                }
                ProgressBar progressBar3 = (ProgressBar) view.findViewById(R.id.pbAnswer);
                Intrinsics.checkExpressionValueIsNotNull(progressBar3, "pbAnswer");
                // A maximum of 100 lets the percentage be used directly as the bar's value.
                progressBar3.setMax(100);
                TextView textView2 = (TextView) view.findViewById(R.id.tvAnswerPercentage);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAnswerPercentage");
                textView2.setText(parseInt + "%");
                ProgressBar progressBar4 = (ProgressBar) view.findViewById(R.id.pbAnswer);
                Intrinsics.checkExpressionValueIsNotNull(progressBar4, "pbAnswer");
                // The animation is built with 0 and this row's percentage as its two bounds and
                // runs for 1000 ms on every bind.
                ProgressAnimation progressAnimation = new ProgressAnimation(progressBar4, 0, parseInt);
                progressAnimation.setDuration(1000);
                ((ProgressBar) view.findViewById(R.id.pbAnswer)).startAnimation(progressAnimation);
                return;
            }
            c0.p.c.h.e("answer");
            throw null;
        }
        c0.p.c.h.e("holder");
        throw null;
    }

    public AnswerPercentageAdapter(List<QuizOption> list) {
        this.answers = list;
    }

    /**
     * Inner class so a holder can read the full answers list when working out its own row's share.
     */
    public final class PercentageViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public final AnswerPercentageAdapter adapter = AnswerPercentageAdapter.this;

        public PercentageViewHolder(View view) {
            super(view);
        }
    }
}
