/*
 * Shows a list of ChallengeWinner entries as item_leaderboard rows in a RecyclerView, with the
 * same row layout and binding steps as LeaderboardAdapter. onCreateViewHolder inflates the row
 * into a WinnerViewHolder. onBindViewHolder fills it from winners at the given position and wires
 * the challenge button and photo to the two callbacks. On each bind, the user saved under "USER"
 * in shared preferences is compared with the winner's id, giving violet with white text or white
 * with black text. The showMoneyPrize flag given at construction shows or hides the money prize
 * for every row.
 */
package app.leaderboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChallengeWinner;
import app.model.User;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show, stored as passed in. Position n binds winners.get(n), and getItemCount reads
     * the size on each call.
     */
    public final List<ChallengeWinner> winners;
    /**
     * Applied on every bind: true makes the money field VISIBLE, false makes it GONE.
     */
    public final boolean showMoneyPrize;
    /**
     * Called with the tapped row's winner when the challenge button is tapped. If null, taps have
     * no effect.
     */
    public final Function1<ChallengeWinner, Unit> onChallengeClick;
    /**
     * Called with the tapped row's winner when the photo is tapped. If null, taps have no effect.
     */
    public final Function1<ChallengeWinner, Unit> onPhotoClick;

    /**
     * Only the list is checked. A null winners list throws through the Kotlin check before any
     * field is set.
     */
    public WinnerAdapter( List<ChallengeWinner> winners, boolean showMoneyPrize, Function1<? super ChallengeWinner, Unit> onChallengeClick, Function1<? super ChallengeWinner, Unit> onPhotoClick) {
        if (winners == null) {
            Intrinsics.checkParameterIsNotNull(winners, "winners");
            throw null;
        }
        this.winners = winners;
        this.showMoneyPrize = showMoneyPrize;
        this.onChallengeClick = (Function1) onChallengeClick;
        this.onPhotoClick = (Function1) onPhotoClick;
    }

    /**
     * Binds winners.get(position). Background, text colors, rank, photo, name, prizes and both
     * listeners are set on every call, so a recycled row holds nothing from its previous winner. A
     * null holder ends in the Kotlin check in the else branch, and a holder that is not a
     * WinnerViewHolder fails the cast.
     */
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  final int position) {
        WinnerViewHolder viewHolder;
        if (holder != null) {
            viewHolder = (WinnerViewHolder) holder;
            // A null list element throws through the Kotlin null check.
            final ChallengeWinner winner = winners.get(position);
            if (winner == null) {
                Intrinsics.checkParameterIsNotNull(winner, "winner");
                throw null;
            }
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The lambda captures this bind's winner, and setting it replaces any listener from an
            // earlier bind of this holder.
            itemView.findViewById(R.id.btnChallenge).setOnClickListener(v -> {
                if (onChallengeClick != null) {
                    onChallengeClick.invoke(winner);
                }
            });
            View itemView2 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            ((ImageView) itemView2.findViewById(R.id.ivPhoto)).setOnClickListener(v -> {
                if (onPhotoClick != null) {
                    onPhotoClick.invoke(winner);
                }
            });
            View itemView3 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
            Context context = itemView3.getContext();
            Context applicationContext;
            // Mode 0 is MODE_PRIVATE. A null context or application context leaves sp null, so the
            // lookup below receives null.
            SharedPreferences sp = (context == null || (applicationContext = context.getApplicationContext()) == null) ? null : applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            // The signed-in user is stored in the preferences; its row gets highlighted
            User user = (User) c.b.b.a.a.M(sp != null ? sp.getString("USER", "") : null, User.class);
            // With no stored user, userId is null.
            Integer userId = user != null ? user.getId() : null;
            int color;
            TextView tvPosition;
            // areEqual is a null-safe equals. Integer 7 against Integer 7 highlights the row, 7
            // against 8 does not, and a null winner id with no stored user also matches.
            if (Intrinsics.areEqual(winner.getId(), userId)) {
                View itemView4 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                Context context2 = itemView4.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "itemView.context");
                // Highlighted row: violet background from resources, with white text (-1 is opaque
                // white).
                itemView4.setBackgroundColor(context2.getResources().getColor(R.color.colorViolet));
                View itemView5 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                tvPosition = (TextView) itemView5.findViewById(R.id.tvPosition);
                color = -1;
            } else {
                // Plain row: white background, with black text (-16777216 is opaque black).
                viewHolder.itemView.setBackgroundColor(-1);
                View itemView6 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
                tvPosition = (TextView) itemView6.findViewById(R.id.tvPosition);
                color = -16777216;
            }
            // The chosen color is applied to all four text fields, including the money field even
            // while it is GONE.
            tvPosition.setTextColor(color);
            View itemView7 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView7, "itemView");
            ((TextView) itemView7.findViewById(R.id.tvName)).setTextColor(color);
            View itemView8 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView8, "itemView");
            ((TextView) itemView8.findViewById(R.id.tvStarPrize)).setTextColor(color);
            View itemView9 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView9, "itemView");
            ((TextView) itemView9.findViewById(R.id.tvMoneyPrize)).setTextColor(color);
            View itemView10 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView10, "itemView");
            TextView tvPosition2 = (TextView) itemView10.findViewById(R.id.tvPosition);
            Intrinsics.checkExpressionValueIsNotNull(tvPosition2, "itemView.tvPosition");
            tvPosition2.setText(String.valueOf(winner.rank));
            View itemView11 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView11, "itemView");
            ImageView imageView = (ImageView) itemView11.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivPhoto");
            imageView.setPadding(0, 0, 0, 0);
            View itemView12 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView12, "itemView");
            ImageView imageView2 = (ImageView) itemView12.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.ivPhoto");
            // The picture URL and the placeholder_user drawable are passed to the shared loadImage
            // helper.
            ApiInterface.Companion.loadImage(imageView2, winner.getPictureUrl(), R.drawable.placeholder_user, true);
            View itemView13 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView13, "itemView");
            TextView textView = (TextView) itemView13.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvName");
            textView.setText(winner.getFullName());
            View itemView14 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView14, "itemView");
            Context context3 = itemView14.getContext();
            // The star icon is fetched on every bind and set below as the left compound drawable
            // of the star field.
            Drawable drawable = context3.getDrawable(R.drawable.ic_star);
            // i is a flag: 1 when the star prize is null or blank, otherwise 0. Whitespace-only
            // text counts as blank, so " " shows "-" while "120" shows "120".
            int i = 0;
            View itemView15 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView15, "itemView");
            TextView textView2 = (TextView) itemView15.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvStarPrize");
            String str3 = winner.getStars();
            if (str3 == null) {
                i = 1;
            } else if (StringsKt.isBlank(str3)) {
                i = 1;
            }
            textView2.setText(i != 0 ? "-" : winner.getStars());
            View itemView16 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView16, "itemView");
            ((TextView) itemView16.findViewById(R.id.tvStarPrize)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            View itemView17 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView17, "itemView");
            TextView textView3 = (TextView) itemView17.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvMoneyPrize");
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden money field takes no space in the
            // row.
            textView3.setVisibility(showMoneyPrize ? 0 : 8);
            View itemView18 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView18, "itemView");
            TextView textView4 = (TextView) itemView18.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.tvMoneyPrize");
            // str starts as "-" and is replaced only when the money string is neither null nor
            // blank.
            String str = "-";
            String money = winner.getMoney();
            if (money != null && !StringsKt.isBlank(money)) {
                View itemView19 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView19, "itemView");
                Context context4 = itemView19.getContext();
                Object[] objArr = new Object[1];
                String str4 = winner.getMoney();
                // For example, "7.5" is parsed to Float 7.5 and passed as the single argument of
                // the money_prize format string. Text Float.parseFloat cannot read throws
                // NumberFormatException during the bind.
                objArr[0] = str4 != null ? Float.valueOf(Float.parseFloat(str4)) : null;
                str = context4.getString(R.string.money_prize, objArr);
            }
            textView4.setText(str);
        } else {
            // Reached only with a null holder, and the Kotlin check throws here.
            Intrinsics.checkParameterIsNotNull(holder, "holder");
        }
    }

    public final class WinnerViewHolder extends RecyclerView.ViewHolder {
        /** The adapter that made this holder. */
        public final WinnerAdapter outer = WinnerAdapter.this;

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * viewType is ignored, so every row uses item_leaderboard. A null parent fails the Kotlin null
     * check.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else {
            View inflate = ApiInterface.Companion.inflate(parent, R.layout.item_leaderboard);
            return new WinnerViewHolder(inflate);
        }

    }

    /**
     * The count comes straight from winners, the same list onBindViewHolder indexes.
     */
    @Override
    public final int getItemCount() {
        return this.winners.size();
    }


}
