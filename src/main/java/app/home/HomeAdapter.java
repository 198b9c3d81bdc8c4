/*
 * Builds and binds the list on the home screen. The constructor turns one HomeResponse into
 * ordered items: an optional live game card of view type 0 and two cards of types 2 and 3. These
 * are sorted by positions from the response's order record, or by defaults. getItemViewType gives
 * each item's type, and onCreateViewHolder inflates the live game layout for type 0 and the home
 * card layout otherwise. onBindViewHolder fills views from the item's GameSummary or the
 * response's jackpot, and taps go back through the callbacks passed in.
 */
package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.model.Host;
import app.model.Jackpot;
import app.model.Tournament;
import app.response.GameSummary;
import app.response.HomeResponse;
import app.response.OrderInfo;
import app.ui.image.CustomTypefaceSpan;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at construction for card positions, and again on every bind of a home card for its
     * jackpot figures.
     */
    public final HomeResponse response;
    /**
     * Filled and sorted once in the constructor; adapter positions index straight into it.
     */
    public final List<ListItem> items;
    /**
     * Called by LiveGameClickListener with LIVE_GAME and the tapped game.
     */
    public final Function2<ItemType, GameSummary, Unit> onLiveGameClick;
    public final Function0<Unit> onVelnoVikClick;
    public final Function0<Unit> onJackpotClick;
    public final Function0<Unit> onRefresh;

    public HomeAdapter(HomeResponse homeResponse, Function2<? super ItemType, ? super GameSummary, Unit> onLiveGameClick, Function0<Unit> onVelnoVikClick, Function0<Unit> onJackpotClick, Function0<Unit> onRefresh) {
        Integer order;
        // A null response never reaches the item building below.
        if (homeResponse == null) {
            c0.p.c.h.e("homeResponse");
            throw null;
        }
        this.response = homeResponse;
        this.onLiveGameClick = (Function2<ItemType, GameSummary, Unit>) onLiveGameClick;
        this.onVelnoVikClick = onVelnoVikClick;
        this.onJackpotClick = onJackpotClick;
        this.onRefresh = onRefresh;
        ArrayList<ListItem> arrayList = new ArrayList<>();
        this.items = arrayList;
        GameSummary gameSummary = homeResponse.liveGame;
        // The live game card exists only when the response has a live game. Its position comes
        // from the order record and defaults to 1 when the record or its value is missing.
        if (gameSummary != null) {
            OrderInfo orderInfo = this.response.order;
            arrayList.add(new ListItem(gameSummary, 0, (orderInfo == null || (order = orderInfo.getLiveGame()) == null) ? 1 : order.intValue()));
        }
        OrderInfo orderInfo = this.response.order;
        Integer order2 = orderInfo != null ? orderInfo.getVelnoVik() : null;
        // The type 2 card is always added, at position 3 unless the order record gives another
        // value.
        arrayList.add(new ListItem(null, 2, order2 != null ? order2.intValue() : 3, 1));
        OrderInfo orderInfo2 = this.response.order;
        Integer order3 = orderInfo2 != null ? orderInfo2.getSelviTor() : null;
        // The type 3 card is always added too, with a default position of 4.
        arrayList.add(new ListItem(null, 3, order3 != null ? order3.intValue() : 4, 1));
        // Sorting is ascending by position. Example: live game 5, type 2 unset (so 3), type 3 set
        // to 2 gives the order type 3, type 2, live game. The sort is stable, so equal positions
        // keep insertion order: live, type 2, type 3.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new PositionComparator());
        }
    }

    @Override
    public int getItemViewType(int i) {
        // onCreateViewHolder receives this value and uses it to pick the holder class.
        return this.items.get(i).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays null when the game has no tournament or host, which leaves the host name empty.
        String str = null;
        if (holder == null) {
            c0.p.c.h.e("holder");
            throw null;
        }
        // Both the try and the catch return, so the home card code below runs only for other
        // holders.
        if (holder instanceof LiveGameViewHolder) {
            final LiveGameViewHolder liveGameViewHolder = (LiveGameViewHolder) holder;
            ListItem item = this.items.get(position);
            GameSummary gameSummary = item.liveGame;
            // The only type 0 item is built with a non-null game; a null one throws here.
            if (gameSummary == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final View itemView = liveGameViewHolder.itemView;
            // A new listener is set on every bind, so a recycled view always reports the game it
            // currently shows.
            itemView.setOnClickListener(new LiveGameClickListener(itemView, liveGameViewHolder, gameSummary));
            ImageView imageView = (ImageView) itemView.findViewById(R.id.ivHostPicture);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivHostPicture");
            Tournament tournament = gameSummary.getGame();
            Host host;
            // The picture URL is null when the game has no tournament or no host.
            ApiInterface.Companion.loadImage(imageView, (tournament == null || (host = tournament.getHost()) == null) ? null : host.getPictureUrl(), 0, false);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Live\nGames");
            Typeface regularTypeface = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_slab_regular);
            Typeface boldTypeface = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_slab_bold);
            // Span ends use the index of the newline, 4 in "Live\nGames": regular covers 0 to 4
            // and bold covers 5 to 10, so neither span touches the newline itself.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", regularTypeface), 0, StringsKt.indexOf("Live\nGames", "\n", 0, false), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", boldTypeface), StringsKt.indexOf("Live\nGames", "\n", 0, false) + 1, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = (TextView) itemView.findViewById(R.id.tvLiveGames);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLiveGames");
            textView.setText(spannableStringBuilder);
            TextView textView2 = (TextView) itemView.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvMoneyPrize");
            TextView textView3 = (TextView) itemView.findViewById(R.id.tvMoneyPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvMoneyPrize");
            Context context = textView3.getContext();
            Object[] objArr = new Object[1];
            Tournament prizeTournament = gameSummary.getGame();
            objArr[0] = prizeTournament != null ? Double.valueOf(prizeTournament.getMoneyPrize()) : null;
            // The prize fills the money_prize format; without a tournament the format argument is
            // null.
            textView2.setText(context.getString(R.string.money_prize, objArr));
            TextView textView4 = (TextView) itemView.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvStarPrize");
            Tournament starTournament = gameSummary.getGame();
            textView4.setText(starTournament != null ? starTournament.getStarsPrize() : null);
            Tournament starCheckTournament = gameSummary.getGame();
            String starPrize = starCheckTournament != null ? starCheckTournament.getStarsPrize() : null;
            // A missing or empty stars prize hides the label. Otherwise it is shown, which also
            // undoes a hide left by an earlier bind of a recycled view.
            boolean noStarPrize = starPrize == null || starPrize.length() == 0;
            TextView textView5 = (TextView) itemView.findViewById(R.id.tvStarPrize);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvStarPrize");
            if (noStarPrize) {
                ApiInterface.Companion.hide(textView5);
            } else {
                ApiInterface.Companion.show(textView5);
            }
            TextView textView6 = (TextView) itemView.findViewById(R.id.tvHostName);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tvHostName");
            Tournament hostTournament = gameSummary.getGame();
            Host host2;
            if (hostTournament != null && (host2 = hostTournament.getHost()) != null) {
                str = host2.getName();
            }
            textView6.setText(str);
            try {
                // Current time, taken before parsing. It serves both the past check and the base
                // for the today and tomorrow checks.
                Calendar calendar = Calendar.getInstance();
                Locale locale = Locale.US;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                // The start time is read as UTC, while the calendars compared below use the
                // device's default zone, so Today and Tomorrow mean local days.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(gameSummary.getStartTime());
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(calendar2, "startCalendarTime");
                calendar2.setTime(parse);
                String format = new SimpleDateFormat("hh:mm aa", locale).format(parse);
                Intrinsics.checkExpressionValueIsNotNull(parse, "startTimeDate");
                long time = parse.getTime();
                Intrinsics.checkExpressionValueIsNotNull(calendar, "currentCalendar");
                Date currentTime = calendar.getTime();
                Intrinsics.checkExpressionValueIsNotNull(currentTime, "currentCalendar.time");
                // A copy moved one day forward, so the tomorrow test relies on the calendar to
                // roll over month and year ends.
                Calendar tomorrow = (Calendar) calendar.clone();
                tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                String dateText;
                // The past check comes first, so a game that started earlier today shows Game Over
                // rather than Today.
                if (time < currentTime.getTime()) {
                    dateText = "Game Over";
                } else if (calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && calendar2.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                    dateText = "Today " + format;
                } else if (calendar2.get(Calendar.YEAR) != tomorrow.get(Calendar.YEAR)
                        || calendar2.get(Calendar.DAY_OF_YEAR) != tomorrow.get(Calendar.DAY_OF_YEAR)) {
                    // Any day other than today or tomorrow gets the full date with the 12-hour
                    // time.
                    dateText = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", locale).format(parse);
                } else {
                    dateText = "Tomorrow " + format;
                }
                TextView textView7 = (TextView) itemView.findViewById(R.id.tvDate);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tvDate");
                textView7.setText(dateText);
                return;
            } catch (Exception exception) {
                // Reached when the start time is malformed or null; a dash replaces the date.
                TextView textView8 = (TextView) itemView.findViewById(R.id.tvDate);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "tvDate");
                textView8.setText("-");
                return;
            }
        }
        // Every holder that is not a LiveGameViewHolder is cast to HomeViewHolder, matching what
        // onCreateViewHolder creates.
        final HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        View view = homeViewHolder.itemView;
        // The next steps reset state a recycled holder may carry from a type 3 bind: Play Now is
        // shown, the weekly jackpot label is restored and the Thursday to Sunday label is hidden.
        MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.tvPlayNow);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "tvPlayNow");
        ApiInterface.Companion.show(materialTextView);
        TextView textView9 = (TextView) view.findViewById(R.id.tvWeeklyJackpot);
        Intrinsics.checkExpressionValueIsNotNull(textView9, "tvWeeklyJackpot");
        View view2 = homeViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        textView9.setText(view2.getContext().getString(R.string.weekly_jackpot));
        TextView textView10 = (TextView) view.findViewById(R.id.tvThursdaysToSundays);
        Intrinsics.checkExpressionValueIsNotNull(textView10, "tvThursdaysToSundays");
        ApiInterface.Companion.hide(textView10);
        int i2 = homeViewHolder.getItemViewType();
        // Type 2 card: daily games title and background, with figures from the jackpot's daily
        // values.
        if (i2 == 2) {
            TextView textView11 = (TextView) view.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView11, "tvTitle");
            View view3 = homeViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            textView11.setText(view3.getContext().getString(R.string.daily_games));
            ((ImageView) view.findViewById(R.id.ivBackground)).setImageResource(R.drawable.bg_card_daily);
            ((MaterialTextView) view.findViewById(R.id.tvPlayNow)).setOnClickListener(new CardClickListener(0, homeViewHolder));
            TextView textView12 = (MaterialTextView) view.findViewById(R.id.tvPlayNow);
            Intrinsics.checkExpressionValueIsNotNull(textView12, "tvPlayNow");
            // Clearing the tint lets the button's own background show unchanged.
            textView12.setBackgroundTintList(null);
            TextView textView13 = (TextView) view.findViewById(R.id.tvStar);
            Intrinsics.checkExpressionValueIsNotNull(textView13, "tvStar");
            Jackpot jackpot = HomeAdapter.this.response.jackpot;
            // String.valueOf of a null Integer yields the text null when the response has no
            // jackpot.
            textView13.setText(String.valueOf(jackpot != null ? Integer.valueOf(jackpot.getDailyCoins()) : null));
            TextView textView14 = (TextView) view.findViewById(R.id.tvMoney);
            Intrinsics.checkExpressionValueIsNotNull(textView14, "tvMoney");
            TextView textView15 = (TextView) view.findViewById(R.id.tvMoney);
            Intrinsics.checkExpressionValueIsNotNull(textView15, "tvMoney");
            Context context2 = textView15.getContext();
            Object[] objArr2 = new Object[1];
            Jackpot jackpot2 = HomeAdapter.this.response.jackpot;
            objArr2[0] = jackpot2 != null ? Float.valueOf(jackpot2.getDailyMoney()) : null;
            textView14.setText(context2.getString(R.string.money_prize, objArr2));
            return;
        }
        // Type 3 card: shows the Thursday to Sunday label, swaps the jackpot label for today's
        // prize and uses the jackpot's dozen values.
        if (i2 == 3) {
            TextView textView16 = (TextView) view.findViewById(R.id.tvThursdaysToSundays);
            Intrinsics.checkExpressionValueIsNotNull(textView16, "tvThursdaysToSundays");
            ApiInterface.Companion.show(textView16);
            TextView textView17 = (TextView) view.findViewById(R.id.tvWeeklyJackpot);
            Intrinsics.checkExpressionValueIsNotNull(textView17, "tvWeeklyJackpot");
            View view4 = homeViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            textView17.setText(view4.getContext().getString(R.string.today_prize));
            TextView textView18 = (TextView) view.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView18, "tvTitle");
            View view5 = homeViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
            textView18.setText(view5.getContext().getString(R.string.daily_dozen));
            ((ImageView) view.findViewById(R.id.ivBackground)).setImageResource(R.drawable.bg_card_daily_dozen);
            ((MaterialTextView) view.findViewById(R.id.tvPlayNow)).setOnClickListener(new CardClickListener(1, homeViewHolder));
            TextView textView19 = (MaterialTextView) view.findViewById(R.id.tvPlayNow);
            Intrinsics.checkExpressionValueIsNotNull(textView19, "tvPlayNow");
            textView19.setBackgroundTintList(null);
            TextView textView20 = (TextView) view.findViewById(R.id.tvStar);
            Intrinsics.checkExpressionValueIsNotNull(textView20, "tvStar");
            Jackpot jackpot3 = HomeAdapter.this.response.jackpot;
            // Same as the type 2 card: with no jackpot the stars text becomes null.
            textView20.setText(String.valueOf(jackpot3 != null ? Integer.valueOf(jackpot3.getDozenCoins()) : null));
            TextView textView21 = (TextView) view.findViewById(R.id.tvMoney);
            Intrinsics.checkExpressionValueIsNotNull(textView21, "tvMoney");
            TextView textView22 = (TextView) view.findViewById(R.id.tvMoney);
            Intrinsics.checkExpressionValueIsNotNull(textView22, "tvMoney");
            Context context3 = textView22.getContext();
            Object[] objArr3 = new Object[1];
            Jackpot jackpot4 = HomeAdapter.this.response.jackpot;
            objArr3[0] = jackpot4 != null ? Float.valueOf(jackpot4.getDozenMoney()) : null;
            textView21.setText(context3.getString(R.string.money_prize, objArr3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            c0.p.c.h.e("parent");
            throw null;
        }
        // Only view type 0 gets the live game layout; types 2, 3 and any other value get the home
        // card layout.
        if (i == 0) {
            return new LiveGameViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_live_game));
        }
        return new HomeViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_home));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * One list entry: its view type, its sort position and, for the live game card only, the game
     * to show.
     */
    public static final class ListItem {
        public final GameSummary liveGame;
        public final int order;
        public final int viewType;

        // Item without a live game; the game and the last argument are ignored.
        public ListItem(GameSummary gameSummary, int viewType, int order, int defaults) {
            this.liveGame = null;
            this.viewType = viewType;
            this.order = order;
        }

        /**
         * Used for the live game card, the only item that keeps its game.
         */
        public ListItem(GameSummary gameSummary, int viewType, int order) {
            this.liveGame = gameSummary;
            this.viewType = viewType;
            this.order = order;
        }
    }


    /**
     * Orders entries by ascending position; elements that are not ListItem fail the cast.
     */
    public static final class PositionComparator<T> implements Comparator<T> {
        @Override // java.util.Comparator
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((ListItem) t).order, ((ListItem) t2).order);
        }
    }


    /**
     * First argument passed to onLiveGameClick.
     */
    public enum ItemType {
        DAILY_GAME,
        LIVE_GAME
    }

    /**
     * Holder for view type 0; getAdapter lets LiveGameClickListener reach this adapter's
     * callbacks.
     */
    public final class LiveGameViewHolder extends RecyclerView.ViewHolder {
        public LiveGameViewHolder(View view) {
            super(view);
        }

        // Adapter that created this holder.
        HomeAdapter getAdapter() {
            return HomeAdapter.this;
        }
    }

    /**
     * Holder for the type 2 and type 3 cards, and for any other view type.
     */
    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public HomeViewHolder(View view) {
            super(view);
        }

        // Adapter that created this holder.
        HomeAdapter getAdapter() {
            return HomeAdapter.this;
        }

    }
}
