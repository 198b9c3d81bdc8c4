/*
 * Shows the users of one GetLeaderboardResponse as item_leaderboard rows in a RecyclerView, one
 * LiveGameWinner per row. onCreateViewHolder inflates the row into a LeaderboardDataViewHolder.
 * onBindViewHolder fills it from getUsers() at the given position with rank, name, photo, and the
 * money and star prizes. On each bind, the user saved under "USER" in shared preferences is read,
 * and its id, turned into a string, is compared with the winner's id to pick highlighted or plain
 * colors. Every row wires the challenge button, but only rows that are not the stored user wire
 * the photo tap.
 */
package app.leaderboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LiveGameWinner;
import app.model.User;
import app.response.GetLeaderboardResponse;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder both read getUsers() from this response on each call, so
     * positions index that list.
     */
    public final GetLeaderboardResponse leaderboardData;
    /**
     * Called with the row's winner when the challenge button is tapped. If null, taps are ignored.
     */
    public final Function1<LiveGameWinner, Unit> onChallengeClick;
    /**
     * Called with the row's winner when the photo is tapped, but a listener is attached only for
     * rows other than the stored user. If null, taps are ignored.
     */
    public final Function1<LiveGameWinner, Unit> onPhotoClick;

    /**
     * A null response throws through the Kotlin check, which reports the parameter as "data". The
     * callbacks are not checked.
     */
    public LeaderboardDataAdapter( GetLeaderboardResponse leaderboardData, Function1<? super LiveGameWinner, Unit> onChallengeClick, Function1<? super LiveGameWinner, Unit> onPhotoClick) {
        if (leaderboardData == null) {
            Intrinsics.checkParameterIsNotNull(leaderboardData, "data");
            throw null;
        }
        this.leaderboardData = leaderboardData;
        this.onChallengeClick = (Function1) onChallengeClick;
        this.onPhotoClick = (Function1) onPhotoClick;
    }

    public final class LeaderboardDataViewHolder extends RecyclerView.ViewHolder {
        /** The adapter that made this holder. */
        public final LeaderboardDataAdapter outer = LeaderboardDataAdapter.this;

        public LeaderboardDataViewHolder(View view) {
            super(view);
        }
    }


    /**
     * viewType is ignored, so every row uses item_leaderboard, the same layout LeaderboardAdapter
     * and WinnerAdapter inflate.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else {
            View inflate = ApiInterface.Companion.inflate(parent, R.layout.item_leaderboard);
            return new LeaderboardDataViewHolder(inflate);
        }

    }


    /**
     * The row count comes from the response's user list, the same list onBindViewHolder indexes.
     */
    @Override
    public final int getItemCount() {
        return this.leaderboardData.getUsers().size();
    }

    /**
     * Binds getUsers().get(position) into the holder. Background, text colors, rank, name, photo
     * and both prize texts are set on every call, so a reused row does not keep values from an
     * earlier winner. A null holder reaches the Kotlin check in the else branch.
     */
    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        LeaderboardDataViewHolder leaderboardDataViewHolder2;
        if (holder != null) {
            leaderboardDataViewHolder2 = (LeaderboardDataViewHolder) holder;
            // The element is cast to LiveGameWinner, and a null element throws through the Kotlin
            // null check.
            final LiveGameWinner winner = (LiveGameWinner) this.leaderboardData.getUsers().get(position);
            if (winner == null) {
                Intrinsics.checkParameterIsNotNull(winner, "winner");
                throw null;
            }

            View itemView = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The listener captures this bind's winner and replaces any listener set on this
            // button by an earlier bind.
            itemView.findViewById(R.id.btnChallenge).setOnClickListener(v -> {
                if (onChallengeClick != null) {
                    onChallengeClick.invoke(winner);
                }
            });
            // rank is read once and shown by whichever branch below runs.
            int rank = winner.rank;
            View itemView2 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            Context context = itemView2.getContext();
            Context applicationContext;
            // Mode 0 is MODE_PRIVATE. When the context or application context is null, sp is null
            // and the lookup below receives null.
            SharedPreferences sp = (context == null || (applicationContext = context.getApplicationContext()) == null) ? null : applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            // The signed-in user is stored in the preferences; its row gets highlighted
            User user = (User) c.b.b.a.a.M(sp != null ? sp.getString("USER", "") : null, User.class);
            Integer userId = user != null ? user.getId() : null;
            // i starts at 1 and is reused further down as the "no money prize" flag. It takes no
            // part in the highlight check.
            int i = 1;
            // The ids are compared as strings. A stored id of Integer 42 becomes "42" and matches
            // a winner id of "42". With no stored user, String.valueOf gives "null", and that
            // string is compared instead. areEqual is a null-safe equals.
            if (Intrinsics.areEqual(winner.getId(), String.valueOf(userId))) {
                View itemView3 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
                Context context2 = itemView3.getContext();
                // Highlighted row: violet background read with Context.getColor, and white text
                // (-1 is opaque white) on all four text fields.
                itemView3.setBackgroundColor(context2.getColor(R.color.colorViolet));
                View itemView4 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                ((TextView) itemView4.findViewById(R.id.tvPosition)).setTextColor(-1);
                View itemView5 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                ((TextView) itemView5.findViewById(R.id.tvName)).setTextColor(-1);
                View itemView6 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
                ((TextView) itemView6.findViewById(R.id.tvStarPrize)).setTextColor(-1);
                View itemView7 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView7, "itemView");
                ((TextView) itemView7.findViewById(R.id.tvMoneyPrize)).setTextColor(-1);
                View itemView8 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView8, "itemView");
                TextView tvPosition = (TextView) itemView8.findViewById(R.id.tvPosition);
                Intrinsics.checkExpressionValueIsNotNull(tvPosition, "itemView.tvPosition");
                tvPosition.setText(String.valueOf(rank));
                View itemView9 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView9, "itemView");
                TextView tvName = (TextView) itemView9.findViewById(R.id.tvName);
                Intrinsics.checkExpressionValueIsNotNull(tvName, "itemView.tvName");
                tvName.setText(winner.getFullName());
            } else {
                // Plain row: white background and black text (-16777216 is opaque black) on all
                // four text fields.
                leaderboardDataViewHolder2.itemView.setBackgroundColor(-1);
                View itemView10 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView10, "itemView");
                ((TextView) itemView10.findViewById(R.id.tvPosition)).setTextColor(-16777216);
                View itemView11 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView11, "itemView");
                ((TextView) itemView11.findViewById(R.id.tvName)).setTextColor(-16777216);
                View itemView12 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView12, "itemView");
                ((TextView) itemView12.findViewById(R.id.tvStarPrize)).setTextColor(-16777216);
                View itemView13 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView13, "itemView");
                ((TextView) itemView13.findViewById(R.id.tvMoneyPrize)).setTextColor(-16777216);
                View itemView14 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView14, "itemView");
                TextView tvPosition = (TextView) itemView14.findViewById(R.id.tvPosition);
                Intrinsics.checkExpressionValueIsNotNull(tvPosition, "itemView.tvPosition");
                tvPosition.setText(String.valueOf(rank));
                View itemView15 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView15, "itemView");
                ((ImageView) itemView15.findViewById(R.id.ivPhoto)).setOnClickListener(v -> {
                    if (onPhotoClick != null) {
                        onPhotoClick.invoke(winner);
                    }
                });
                View itemView16 = leaderboardDataViewHolder2.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView16, "itemView");
                TextView tvName2 = (TextView) itemView16.findViewById(R.id.tvName);
                Intrinsics.checkExpressionValueIsNotNull(tvName2, "itemView.tvName");
                tvName2.setText(winner.getFullName());
            }
            // str holds the picture URL here and is reused below for the prize texts.
            String str = winner.getPictureUrl();
            View itemView17 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView17, "itemView");
            ImageView ivPhoto = (ImageView) itemView17.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(ivPhoto, "itemView.ivPhoto");
            ivPhoto.setPadding(0, 0, 0, 0);
            View itemView18 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView18, "itemView");
            ImageView photoImage = (ImageView) itemView18.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(photoImage, "itemView.ivPhoto");
            // The picture URL and the placeholder_user drawable are passed to the shared loadImage
            // helper.
            ApiInterface.Companion.loadImage(photoImage, str, R.drawable.placeholder_user, true);
            View itemView19 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView19, "itemView");
            TextView moneyPrizeText = (TextView) itemView19.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(moneyPrizeText, "itemView.tvMoneyPrize");
            // Both prize fields get "-" first, and the money and star steps below then set the
            // final text. This adapter never changes the money field's visibility.
            moneyPrizeText.setText("-");
            View itemView20 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView20, "itemView");
            TextView starPrizeText2 = (TextView) itemView20.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(starPrizeText2, "itemView.tvStarPrize");
            starPrizeText2.setText("-");
            View itemView21 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView21, "itemView");
            TextView moneyPrizeText2 = (TextView) itemView21.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(moneyPrizeText2, "itemView.tvMoneyPrize");
            // z becomes the "no star prize" flag for the star step below.
            boolean z = false;
            String str3 = winner.getMoney();
            // Only null or empty text counts as missing here, not blank text. For example, ""
            // gives "-", while "25" goes on to be parsed and formatted.
            if (str3 != null && str3.length() != 0) {
                i = 0;
            }
            // A money string such as "12.5" is parsed to the double 12.5 and passed as the single
            // argument of the money_prize format string. Text Double.parseDouble cannot read, such
            // as "abc", throws NumberFormatException during the bind.
            str = i != 0 ? "-" : leaderboardDataViewHolder2.itemView.getResources().getString(R.string.money_prize, Double.parseDouble(winner.getMoney()));
            moneyPrizeText2.setText(str);
            View itemView22 = leaderboardDataViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView22, "itemView");
            TextView starPrizeText3 = (TextView) itemView22.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(starPrizeText3, "itemView.tvStarPrize");
            String str4 = winner.getStarsPrize();
            // A null or empty star prize shows "-".
            if (str4 == null || str4.length() == 0) {
                z = true;
            }
            // The star prize is parsed with Integer.parseInt and printed back, so "007" shows "7".
            // A value that is not an integer, such as "2.5", throws NumberFormatException.
            str = z ? "-" : String.valueOf(Integer.parseInt(winner.getStarsPrize()));
            starPrizeText3.setText(str);
        }
        else  {
            // Reached only with a null holder, and the Kotlin check throws here.
            Intrinsics.checkParameterIsNotNull(holder, "holder");
        }
    }
}
