/*
 * Renders one row per question in a turn's score list, each row showing a mark in the player's
 * column and one in the opponent's column. The backing list holds Boolean values: TRUE means the
 * point went to this user, FALSE means it went to the opponent, and null means there is no result
 * yet. ScoreListHandler builds the list this way.
 */
package app.challenge.turn.score;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; its size is the row count and each entry drives one row.
     */
    public final List<Boolean> scores;

    public ScoreAdapter(List<Boolean> scores) {
        this.scores = scores;
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the item_score layout into the parent; there is only one view type.
        return new ScoreViewHolder(ApiInterface.Companion.inflate(parent, R.layout.item_score));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreViewHolder viewHolder = (ScoreViewHolder) holder;

        Boolean score = scores.get(position);

        View itemView = viewHolder.itemView;

        // Intrinsics.areEqual accepts null, so a null entry falls through to the last branch. TRUE
        // puts a green X under tvMeScore and a gray dash for the opponent. FALSE puts a gray dash
        // for the player and an orange X for the opponent. Null shows two gray dashes. Every
        // branch sets both text and colour, so a recycled row never keeps marks from its previous
        // position.
        if (Intrinsics.areEqual(score, Boolean.TRUE)) {

            ((TextView) itemView.findViewById(R.id.tvMeScore)).setText("X");
            ((TextView) itemView.findViewById(R.id.tvMeScore)).setTextColor(itemView.getContext().getColor(R.color.colorGreen));

            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setText("-");
            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setTextColor(itemView.getContext().getColor(R.color.colorGray));
        } else if (Intrinsics.areEqual(score, Boolean.FALSE)) {

            ((TextView) itemView.findViewById(R.id.tvMeScore)).setText("-");
            ((TextView) itemView.findViewById(R.id.tvMeScore)).setTextColor(itemView.getContext().getColor(R.color.colorGray));

            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setText("X");
            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setTextColor(itemView.getContext().getColor(R.color.colorOrange));
        } else {
            ((TextView) itemView.findViewById(R.id.tvMeScore)).setText("-");
            ((TextView) itemView.findViewById(R.id.tvMeScore)).setTextColor(itemView.getContext().getColor(R.color.colorGray));

            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setText("-");
            ((TextView) itemView.findViewById(R.id.tvOpponentScore)).setTextColor(itemView.getContext().getColor(R.color.colorGray));
        }
    }


    /**
     * Plain holder; views are looked up with findViewById on each bind.
     */
    public final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public ScoreViewHolder(View view) {
            super(view);
        }
    }
}
