/*
 * Shows a list of DailyWinner entries in a RecyclerView, one item_leaderboard row each, with rank,
 * photo, name, star prize and an optional money prize. onCreateViewHolder inflates the row and
 * wraps it in a LeaderboardViewHolder. onBindViewHolder then fills that row from winners at the
 * given position and wires the challenge button and the photo to the two callbacks. On each bind,
 * the user saved under "USER" in shared preferences is compared with the winner's id to choose
 * highlighted or plain colors. getItemCount reports the list size, so the constructor's list is
 * the only source of rows.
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

import app.model.DailyWinner;
import app.model.User;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show, stored as the list the caller passed in. Position n binds winners.get(n), and
     * getItemCount reads the size on every call.
     */
    public final List<DailyWinner> winners;
    /**
     * Checked on every bind: true makes the money field VISIBLE, false makes it GONE.
     */
    public final boolean showMoneyPrize;
    /**
     * Called with the row's winner when the challenge button is tapped. It may be null, in which
     * case taps do nothing.
     */
    public final Function1<DailyWinner, Unit> onChallengeClick;
    /**
     * Called with the row's winner when the photo is tapped. It may be null, in which case taps do
     * nothing.
     */
    public final Function1<DailyWinner, Unit> onPhotoClick;

    /**
     * Only winners is checked. A null list throws from the Kotlin null check before any field is
     * set, while either callback may be null.
     */
    public LeaderboardAdapter( List<DailyWinner> winners, boolean showMoneyPrize, Function1<? super DailyWinner, Unit> onChallengeClick, Function1<? super DailyWinner, Unit> onPhotoClick) {
        if (winners == null) {
            Intrinsics.checkParameterIsNotNull(winners, "winners");
            throw null;
        }
        this.winners = winners;
        this.showMoneyPrize = showMoneyPrize;
        this.onChallengeClick = (Function1) onChallengeClick;
        this.onPhotoClick = (Function1) onPhotoClick;
    }

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        /** The adapter that made this holder. */
        public final LeaderboardAdapter outer = LeaderboardAdapter.this;

        public LeaderboardViewHolder(View view) {
            super(view);
        }
    }


    /**
     * viewType is ignored, so every row uses the single item_leaderboard layout. A null parent
     * fails the Kotlin null check.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else {
            View inflate = ApiInterface.Companion.inflate(parent, R.layout.item_leaderboard);
            return new LeaderboardViewHolder(inflate);
        }

    }


    @Override
    public final int getItemCount() {
        return this.winners.size();
    }

    /**
     * Fills a new or recycled row for winners.get(position). Every property it touches is set in
     * both color branches, so a reused row never keeps the look of the winner it showed before. A
     * null holder ends in the Kotlin check in the else branch, and a holder of another class fails
     * the cast.
     */
    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        int color;
        LeaderboardViewHolder viewHolder;
        if (holder != null) {
            viewHolder = (LeaderboardViewHolder) holder;
            // A null element in the list throws here through the Kotlin null check instead of
            // binding an empty row.
            final DailyWinner winner = winners.get(position);
            if (winner == null) {
                Intrinsics.checkParameterIsNotNull(winner, "winner");
                throw null;
            }
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The lambda captures this bind's winner. Setting a new listener replaces the one from
            // any earlier bind of this holder, so a tap reports the row currently shown.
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
            // Mode 0 is MODE_PRIVATE. If the context or its application context is null, sp stays
            // null and the lookup below receives null instead of the stored string.
            SharedPreferences sp = (context == null || (applicationContext = context.getApplicationContext()) == null) ? null : applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            // The signed-in user is stored in the preferences; its row gets highlighted
            User user = (User) c.b.b.a.a.M(sp != null ? sp.getString("USER", "") : null, User.class);
            Integer userId = user != null ? user.getId() : null;
            TextView tvPosition;
            // Intrinsics.areEqual is a null-safe equals. For example, Integer 7 against Integer 7
            // matches and the row is highlighted, 7 against 8 does not match, and a null winner id
            // with no stored user also counts as a match.
            if (Intrinsics.areEqual(winner.getId(), userId)) {
                View itemView4 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                Context context2 = itemView4.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "itemView.context");
                // Highlighted row: violet background from resources, and white text (-1 is opaque
                // white as an ARGB int).
                itemView4.setBackgroundColor(context2.getResources().getColor(R.color.colorViolet));
                View itemView5 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                tvPosition = (TextView) itemView5.findViewById(R.id.tvPosition);
                color = -1;
            } else {
                // Plain row: white background and black text (-16777216 is 0xFF000000, opaque
                // black).
                viewHolder.itemView.setBackgroundColor(-1);
                View itemView6 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
                tvPosition = (TextView) itemView6.findViewById(R.id.tvPosition);
                color = -16777216;
            }
            // The chosen color goes to all four text fields, including the money field even when
            // it is hidden.
            tvPosition.setTextColor(color);
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tvName);
            textView.setTextColor(color);
            textView = (TextView) viewHolder.itemView.findViewById(R.id.tvStarPrize);
            textView.setTextColor(color);
            textView = (TextView) viewHolder.itemView.findViewById(R.id.tvMoneyPrize);
            textView.setTextColor(color);
            textView = (TextView) viewHolder.itemView.findViewById(R.id.tvPosition);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvPosition");
            textView.setText(String.valueOf(winner.rank));
            ImageView ivPhoto = (ImageView) viewHolder.itemView.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(ivPhoto, "itemView.ivPhoto");
            ivPhoto.setPadding(0, 0, 0, 0);
            ImageView photoImage = (ImageView) viewHolder.itemView.findViewById(R.id.ivPhoto);
            Intrinsics.checkExpressionValueIsNotNull(photoImage, "itemView.ivPhoto");
            // The picture URL and the placeholder_user drawable are passed to the shared loadImage
            // helper.
            ApiInterface.Companion.loadImage(photoImage, winner.getPictureUrl(), R.drawable.placeholder_user, true);
            TextView tvName = (TextView) viewHolder.itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "itemView.tvName");
            tvName.setText(winner.getFullname());
            Drawable drawable = viewHolder.itemView.getContext().getDrawable(R.drawable.ic_star);
            TextView starPrizeText = (TextView) viewHolder.itemView.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(starPrizeText, "itemView.tvStarPrize");
            // z marks a missing star prize. Null or blank text shows "-", and Kotlin isBlank
            // counts whitespace-only text as blank: for example, "  " shows "-" while "50" shows
            // "50".
            boolean z = true;
            String str3 = winner.getStars();
            if (str3 != null && !StringsKt.isBlank(str3)) {
                z = false;
            }
            starPrizeText.setText(z ? "-" : winner.getStars());
            ((TextView) viewHolder.itemView.findViewById(R.id.tvStarPrize)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextView moneyPrizeText = (TextView) viewHolder.itemView.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(moneyPrizeText, "itemView.tvMoneyPrize");
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden money field takes no space in the
            // row.
            moneyPrizeText.setVisibility(showMoneyPrize ? 0 : 8);
            TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvMoneyPrize");
            // The money text is filled even while the field is GONE, using the same null-or-blank
            // rule as the stars.
            boolean z2 = true;
            String money = winner.getMoney();
            if (money != null && !StringsKt.isBlank(money)) {
                z2 = false;
            }
            String str;
            if (z2) {
                str = "-";
            } else {
                Context context3 = viewHolder.itemView.getContext();
                Object[] aArr = new Object[1];
                String str2 = winner.getMoney();
                // The money string is parsed to a Float and passed as the single argument of the
                // money_prize format string. For example, "12.5" gives Float 12.5, while text
                // Float.parseFloat cannot read throws NumberFormatException during the bind.
                aArr[0] = str2 != null ? Float.valueOf(Float.parseFloat(str2)) : null;
                str = context3.getString(R.string.money_prize, aArr);
            }
            textView2.setText(str);
        } else {
            // Reached only with a null holder, and the Kotlin check throws here.
            Intrinsics.checkParameterIsNotNull(holder, "holder");
        }
    }
}
