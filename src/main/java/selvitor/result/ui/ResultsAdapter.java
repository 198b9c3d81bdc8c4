/*
 * Lists quiz answers on the result screen. Each row shows a 1-based position, the answer's title
 * and a tick or cross taken from getAnswer. A null list counts as empty, so the adapter can be
 * created before any data arrives.
 */
package selvitor.result.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.QuizAnswer;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder> {
    public final List<QuizAnswer> results;

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public ResultViewHolder(View view) {
            super(view);
        }
    }

    public ResultsAdapter(List<QuizAnswer> list) {
        this.results = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<QuizAnswer> list = this.results;
        // A null list gives zero rows, so the RecyclerView binds nothing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ResultViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_daily_dozen_result));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ResultViewHolder resultViewHolder, int position) {
        List<QuizAnswer> list = this.results;
        if (list != null) {
            QuizAnswer quizAnswer = list.get(position);
            View view = resultViewHolder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.tvPosition);
            // Example: the first row shows "1.", the second "2.".
            textView.setText((resultViewHolder.getAdapterPosition() + 1) + ".");
            View view2 = resultViewHolder.itemView;
            TextView textView2 = (TextView) view2.findViewById(R.id.tvTitle);
            textView2.setText(quizAnswer.getTitle());
            View view3 = resultViewHolder.itemView;
            ((ImageView) view3.findViewById(R.id.ivStatus)).setImageResource(quizAnswer.getAnswer() ? R.drawable.ic_tick_small : R.drawable.ic_wrong_small);
            return;
        }
        // With a null list getItemCount is zero, so binding is not asked for and this line is not
        // normally reached.
        throw new NullPointerException();
    }
}
