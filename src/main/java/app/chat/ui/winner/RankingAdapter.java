/*
 * Binds ranked live-game winners to rows inflated from item_ranking, showing rank, name, photo,
 * correct answers out of totalCount, and the money and star prize for that rank. A row's rank is
 * its adapter position plus one, and its prize is the first entry in prizes whose position range
 * holds that rank. Rows with no matching prize show "0" money and "-" stars. Both lists are held
 * by reference, while totalCount and showSeconds are fixed at construction.
 */
package app.chat.ui.winner;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LiveGameWinner;
import app.model.Prize;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<LiveGameWinner> rankings;
    public final List<Prize> prizes;
    /**
     * Denominator of the answer text; a negative value is shown as "-".
     */
    public final int totalCount;
    /**
     * Chooses whether tvSecondsSpent and tvAnswerCount get invisible or show at the start of each
     * bind.
     */
    public final boolean showSeconds;

    /**
     * Null lists end construction with an exception; an empty prizes list is allowed and matches
     * no rank.
     */
    public RankingAdapter(final List<LiveGameWinner> rankingList, final List<Prize> prizes, final int totalCount, final boolean showSeconds) {
        if (rankingList == null) {
            c0.p.c.h.e("rankingList");
            throw null;
        }
        if (prizes == null) {
            c0.p.c.h.e("prizes");
            throw null;
        }
        this.rankings = rankingList;
        this.prizes = prizes;
        this.totalCount = totalCount;
        this.showSeconds = showSeconds;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LiveGameWinner winner;
        ImageView photo;
        final int pos;
        Prize prize;
        TextView answerText;
        String myDescription;
        Object it;
        TextView position2;
        if (holder == null) {
            c0.p.c.h.e("holder");
            throw null;
        }
        final RankingViewHolder rankingHolder = (RankingViewHolder) holder;
        // A null entry in rankings ends the bind with an exception.
        winner = this.rankings.get(position);
        if (winner == null) {
            c0.p.c.h.e("winner");
            throw null;
        }
        // Both branches set state because recycled rows would otherwise keep the previous row's
        // visibility.
        if (showSeconds) {
            View itemView = rankingHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView tvSecondsSpentView = itemView.findViewById(R.id.tvSecondsSpent);
            Intrinsics.checkExpressionValueIsNotNull(tvSecondsSpentView, "itemView.tvSecondsSpent");
            ApiInterface.Companion.invisible(tvSecondsSpentView);
            View itemView1 = rankingHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
            TextView tvAnswerCountView = itemView1.findViewById(R.id.tvAnswerCount);
            Intrinsics.checkExpressionValueIsNotNull(tvAnswerCountView, "itemView.tvAnswerCount");
            ApiInterface.Companion.invisible(tvAnswerCountView);
        } else {
            View itemView = rankingHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView tvSecondsSpentView = itemView.findViewById(R.id.tvSecondsSpent);
            Intrinsics.checkExpressionValueIsNotNull(tvSecondsSpentView, "itemView.tvSecondsSpent");
            ApiInterface.Companion.show(tvSecondsSpentView);
            View itemView1 = rankingHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
            TextView tvAnswerCountView = itemView1.findViewById(R.id.tvAnswerCount);
            Intrinsics.checkExpressionValueIsNotNull(tvAnswerCountView, "itemView.tvAnswerCount");
            ApiInterface.Companion.show(tvAnswerCountView);
        }
        // This runs after the branch above for every row, so tvSecondsSpent ends up invisible
        // whatever showSeconds is.
        View itemView2 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextView tvSecondsSpent = itemView2.findViewById(R.id.tvSecondsSpent);
        Intrinsics.checkExpressionValueIsNotNull(tvSecondsSpent, "itemView.tvSecondsSpent");
        ApiInterface.Companion.invisible(tvSecondsSpent);
        View itemView3 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        TextView tvName = itemView3.findViewById(R.id.tvName);
        tvName.setTextColor(Color.WHITE);
        View itemView4 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        TextView tvPrice = itemView4.findViewById(R.id.tvPrice);
        tvPrice.setTextColor(Color.WHITE);
        View itemView5 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
        TextView tvStarPrize = itemView5.findViewById(R.id.tvStarPrize);
        tvStarPrize.setTextColor(Color.WHITE);
        View itemView6 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
        TextView tvAnswerCount = itemView6.findViewById(R.id.tvAnswerCount);
        tvAnswerCount.setTextColor(Color.WHITE);
        View itemView7 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView7, "itemView");
        TextView tvSecsSpent = itemView7.findViewById(R.id.tvSecondsSpent);
        tvSecsSpent.setTextColor(Color.WHITE);
        // Rank comes from getAdapterPosition, not the position argument; during a normal bind they
        // match, giving rank 1 for position 0. If the holder has no adapter position,
        // getAdapterPosition returns NO_POSITION (-1) and the rank becomes 0.
        pos = rankingHolder.getAdapterPosition() + 1;
        // Stays null when no prize range matches.
        it = null;

        // First prize whose position range contains this rank; missing bounds count as 0.
        for (Object element : (Iterable)this.prizes) {
            final Prize it2 = (Prize) element;
            // For example, a prize from 1 to 3 matches ranks 1, 2 and 3, and one with null from
            // and to 5 matches ranks up to 5. A null upper bound ends the range at 0, so that
            // prize never matches rank 1 or above. Where ranges overlap, the prize earlier in the
            // list wins.
            if (pos >= (it2.getPositionFrom() != null ? it2.getPositionFrom() : 0) && pos <= (it2.getPositionTo() != null ? it2.getPositionTo() : 0)) {
                it = element;
                break;
            }
        }

        prize = (Prize) it;
        View itemView9 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView9, "itemView");
        position2 = itemView9.findViewById(R.id.tvPosition);
        Intrinsics.checkExpressionValueIsNotNull(position2, "itemView.tvPosition");
        position2.setText((CharSequence)String.valueOf(pos));
        View itemView10 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView10, "itemView");
        TextView tvName2 = (TextView)itemView10.findViewById(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull(tvName2, "itemView.tvName");
        tvName2.setText(winner.getFullName());
        View itemView11 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView11, "itemView");
        TextView tvPrice2 = (TextView)itemView11.findViewById(R.id.tvPrice);
        Intrinsics.checkExpressionValueIsNotNull(tvPrice2, "itemView.tvPrice");
        // These defaults cover the no-prize case; the branch below overwrites both when a prize
        // matched.
        tvPrice2.setText((CharSequence)"0");
        View itemView12 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView12, "itemView");
        TextView tvStarPrize2 = (TextView)itemView12.findViewById(R.id.tvStarPrize);
        Intrinsics.checkExpressionValueIsNotNull(tvStarPrize2, "itemView.tvStarPrize");
        tvStarPrize2.setText((CharSequence)"-");
        if (prize != null) {
            View itemView13 = rankingHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView13, "itemView");
            tvPrice2 = (TextView)itemView13.findViewById(R.id.tvPrice);
            Intrinsics.checkExpressionValueIsNotNull(tvPrice2, "itemView.tvPrice");
            // Null or empty money shows "-"; otherwise it is parsed as a double and formatted
            // through money_prize, so "25" is passed as 25.0. Non-numeric text makes parseDouble
            // throw NumberFormatException and the bind fail.
            String string = prize.getMoney();
            boolean zero3;
            if (string != null) {
                zero3 = string.length() == 0;
            } else {
                zero3 = true;
            }

            myDescription = zero3 ? "-" : itemView13.getResources().getString(R.string.money_prize, (Object[])(new Double[]{Double.parseDouble(prize.getMoney())}));
            tvPrice2.setText((CharSequence)myDescription);
            tvStarPrize2 = (TextView)itemView13.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(tvStarPrize2, "itemView.tvStarPrize");
            // Stars are parsed as an int and printed back, so "007" shows as "7"; text such as
            // "2.5" throws NumberFormatException.
            String string2 = prize.getStars();
            boolean zero4;
            if (string2 != null) {
                zero4 = string2.length() == 0;
            } else {
                zero4 = true;
            }

            myDescription = zero4 ? "-" : String.valueOf(Integer.parseInt(prize.getStars()));
            tvStarPrize2.setText((CharSequence)myDescription);
        }

        // Correct answers go into n_of_n as returned, next to totalCount: "8" with totalCount 10
        // fills it with 8 and 10, and totalCount -1 fills it with 8 and "-".
        myDescription = winner.getCorrectAnswers();
        View itemView14 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView14, "itemView");
        answerText = (TextView)itemView14.findViewById(R.id.tvAnswerCount);
        Intrinsics.checkExpressionValueIsNotNull(answerText, "itemView.tvAnswerCount");
        View itemView17 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView17, "itemView");
        answerText.setText(itemView17.getResources().getString(R.string.n_of_n, myDescription, this.totalCount >= 0 ? String.valueOf(this.totalCount) : "-"));
        View itemView18 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView18, "itemView");
        photo = itemView18.findViewById(R.id.ivPhoto);
        Intrinsics.checkExpressionValueIsNotNull(photo, "itemView.ivPhoto");
        // Padding is zeroed on every bind, dropping any padding the layout gives ivPhoto.
        photo.setPadding(0, 0, 0, 0);
        View itemView19 = rankingHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView19, "itemView");
        photo = itemView19.findViewById(R.id.ivPhoto);
        Intrinsics.checkExpressionValueIsNotNull(photo, "itemView.ivPhoto");
        ApiInterface.Companion.loadImage(photo, winner.getPictureUrl(), R.drawable.placeholder_user, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (parent == null) {
            c0.p.c.h.e("parent");
            throw null;
        }
        // One row layout; viewType is ignored.
        return new RankingViewHolder(ApiInterface.Companion.inflate(parent, R.layout.item_ranking));
    }

    @Override
    public int getItemCount() {
        // Row count follows rankings only; prizes may be longer or shorter.
        return rankings.size();
    }

    public final class RankingViewHolder extends RecyclerView.ViewHolder {

        public RankingViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
