/*
 * Backs a RecyclerView of game cards built from a list of GameSummary values. The constructor
 * fixes each item's view type once: a saved first summary becomes the live card (type 0), and
 * every other summary becomes a regular card (type 2). onCreateViewHolder inflates one layout per
 * type. onBindViewHolder fills the live card with host, prizes and a start-time label, and fills
 * regular cards through GameViewHolder.bindVelnoVik. Taps on either kind of card go to the
 * onItemClick callback given to the constructor, tagged DAILY_GAME or LIVE_GAME.
 */
package app.velnovik;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;
import app.model.Host;
import app.model.Tournament;
import app.response.GameSummary;
import app.ui.image.CustomTypefaceSpan;
import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds one entry per input summary, in input order. Each entry keeps the view type set at
     * construction, so getItemViewType and onBindViewHolder read the same value for a position.
     */
    public final List<GameItem> items;
    /**
     * Receives every tap: regular cards pass DAILY_GAME, and the live card passes LIVE_GAME
     * through LiveGameClickListener.
     */
    public final Function2<GameOption, GameSummary, Unit> onItemClick;

    /**
     * Pairs a summary with its layout choice: 0 for the live card, 2 for a regular game card.
     */
    public static final class GameItem {
        public final GameSummary game;
        public final int viewType;

        public GameItem(GameSummary gameSummary, int viewType) {
            this.game = gameSummary;
            this.viewType = viewType;
        }
    }

    /**
     * Tells the click callback which kind of card was tapped.
     */
    public enum GameOption {
        DAILY_GAME,
        LIVE_GAME
    }

    /**
     * Holder for view type 1, which onBindViewHolder leaves unbound; the constructor never assigns
     * type 1.
     */
    public final class VelnoVikViewHolder extends RecyclerView.ViewHolder {
        public VelnoVikViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the regular game card; bindVelnoVik refills it from one summary each time the
     * view is bound.
     */
    public final class GameViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fills the card from the summary. A missing Tournament or Category leaves the image URL
         * and category text null and the tints empty.
         */
        public final void bindVelnoVik(GameSummary gameSummary) {
            String colorHex = null;
            String description;
            String colorHex2;
            String pictureUrl;
            Category category;
            Category category2;
            Category category3;
            if (gameSummary != null) {
                View view = this.itemView;
                // Each bind sets a new listener over the old one, so a recycled view reports the
                // summary it now shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        GamesAdapter.this.onItemClick.invoke(GameOption.DAILY_GAME, gameSummary);
                    }
                });

                ImageView imageView = (ImageView) view.findViewById(R.id.ivBackgroundPicture);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "ivBackgroundPicture");
                Tournament game = gameSummary.getGame();
                // The URL is null when the Tournament, its Category or the picture URL is missing.
                ApiInterface.ViewHelpers.loadImage(imageView, (game == null || (category = game.getCategory()) == null || (pictureUrl = category.getPictureUrl()) == null) ? null : pictureUrl, 0, false);

                ImageView imageView2 = (ImageView) view.findViewById(R.id.ivDecoration);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivDecoration");

                StringBuilder sb = new StringBuilder();
                sb.append("#");
                Tournament game2 = gameSummary.getGame();
                // The tint text is "#" plus the category colour, so "FF8800" gives "#FF8800"; a
                // missing colour gives "#null", which parseTint turns into no tint.
                imageView2.setImageTintList(parseTint(sb.append((game2 == null || (category2 = game2.getCategory()) == null || (colorHex2 = category2.getColorHex()) == null) ? null : colorHex2).toString()));

                MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.tvAnsweredQuestions);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView, "tvAnsweredQuestions");
                // Shows the correct-answer count: 7 correct out of 10 reads "7" here and "/10"
                // below.
                materialTextView.setText(String.valueOf(gameSummary.getCorrectAnswersCount()));

                MaterialTextView materialTextView2 = (MaterialTextView) view.findViewById(R.id.tvTotalQuestions);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "tvTotalQuestions");
                materialTextView2.setText("/" + gameSummary.getTotalQuestionsCount());

                MaterialTextView materialTextView3 = (MaterialTextView) view.findViewById(R.id.tvCategory);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView3, "tvCategory");
                Tournament game3 = gameSummary.getGame();
                materialTextView3.setText((game3 == null || (category3 = game3.getCategory()) == null || (description = category3.getDescription()) == null) ? null : description);

                MaterialTextView materialTextView4 = (MaterialTextView) view.findViewById(R.id.tvCategory);
                Intrinsics.checkExpressionValueIsNotNull(materialTextView4, "tvCategory");

                StringBuilder sb2 = new StringBuilder();
                sb2.append("#");
                Tournament game4 = gameSummary.getGame();
                if (game4 != null) {
                    Category category4 = game4.getCategory();
                    if (category4 != null) {
                        colorHex = category4.getColorHex();
                    }
                }
                // The category label's background uses the same colour as the decoration, with the
                // same no-tint fallback.
                materialTextView4.setBackgroundTintList(parseTint(sb2.append(colorHex).toString()));
                return;
            }
            // A null summary ends binding with an exception.
            c0.p.c.h.e("item");
            throw null;
        }

        // Returns the tint for the colour text, or null (no tint) when the text is not a colour.
        private ColorStateList parseTint(String text) {
            try {
                return ColorStateList.valueOf(Color.parseColor(text));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        public GameViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the live card (type 0); its binding is done in onBindViewHolder, not here.
     */
    public final class LiveGameViewHolder extends RecyclerView.ViewHolder {
        public LiveGameViewHolder(View view) {
            super(view);
        }

        // Gives click listeners access to the adapter that owns this holder.
        public GamesAdapter getAdapter() {
            return GamesAdapter.this;
        }
    }

    /**
     * Builds the items from the list. Only the first summary can become the live card, and only if
     * it is saved. For example, [saved A, B, saved C] gives types 0, 2, 2, and an unsaved first
     * game gets 2. A null list ends with an exception.
     */
    @SuppressWarnings("unchecked")
    public GamesAdapter(List<GameSummary> list, Function2<? super GameOption, ? super GameSummary, Unit> onItemClick) {
        if (list != null) {
            // Stores the callback under its exact type; it is only ever invoked with a GameOption
            // and a GameSummary, which its "? super" bounds accept.
            this.onItemClick = (Function2<GameOption, GameSummary, Unit>) onItemClick;
            this.items = new ArrayList<>();
            int index = 0;
            for (Object obj : list) {
                int next = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE items, and Kotlin's
                // helper then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (index != 0 || !((GameSummary) obj).saved) {
                    this.items.add(new GameItem((GameSummary) obj, 2));
                } else {
                    // A saved first game is shown as the live game.
                    this.items.add(new GameItem((GameSummary) obj, 0));
                }
                index = next;
            }
        } else {
            c0.p.c.h.e("lists");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the type fixed in the constructor, so only 0 and 2 occur.
        return this.items.get(i).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Type 0 inflates the live layout and type 1 the daily layout; 2 or any other value
            // inflates the regular game layout.
            return i != 0 ? i != 1 ? i != 2 ? new GameViewHolder(ApiInterface.ViewHelpers.inflate(viewGroup, R.layout.item_game)) : new GameViewHolder(ApiInterface.ViewHelpers.inflate(viewGroup, R.layout.item_game)) : new VelnoVikViewHolder(ApiInterface.ViewHelpers.inflate(viewGroup, R.layout.item_daily_game)) : new LiveGameViewHolder(ApiInterface.ViewHelpers.inflate(viewGroup, R.layout.item_live_game));
        }
        // A null parent ends with an exception.
        c0.p.c.h.e("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            // This must match the holder created for this position, because the casts below rely
            // on it.
            int viewType = this.items.get(i).viewType;
            if (viewType == 0) {
                LiveGameViewHolder liveGameViewHolder = (LiveGameViewHolder) holder;
                GameSummary gameSummary = this.items.get(i).game;
                if (gameSummary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                View view = liveGameViewHolder.itemView;
                // LiveGameClickListener disables the view around the LIVE_GAME callback.
                view.setOnClickListener(new LiveGameClickListener(view, liveGameViewHolder, gameSummary));

                ImageView hostPicture = (ImageView) view.findViewById(R.id.ivHostPicture);
                Tournament game = gameSummary.getGame();
                Host host;
                String hostPictureUrl;
                // The host picture URL is null when the Tournament or its Host is missing.
                if (game != null && (host = game.getHost()) != null) {
                    hostPictureUrl = host.getPictureUrl();
                } else {
                    hostPictureUrl = null;
                }
                ApiInterface.ViewHelpers.loadImage(hostPicture, hostPictureUrl, 0, false);

                SpannableStringBuilder builder = new SpannableStringBuilder("Live\nGames");
                Typeface regular = ResourcesCompat.getFont(view.getContext(), R.font.roboto_slab_regular);
                Typeface bold = ResourcesCompat.getFont(view.getContext(), R.font.roboto_slab_bold);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The regular span ends at the
                // newline, the bold one at 10, the length of the text.
                builder.setSpan(new CustomTypefaceSpan("", regular), 0, StringsKt.indexOf("Live\nGames", "\n", 0, false), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The newline is at index 4, so "Live" (0 to 4) is regular and "Games" (5 to 10)
                // is bold.
                builder.setSpan(new CustomTypefaceSpan("", bold), StringsKt.indexOf("Live\nGames", "\n", 0, false) + 1, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView liveGames = (TextView) view.findViewById(R.id.tvLiveGames);
                liveGames.setText(builder);

                TextView moneyPrize = (TextView) view.findViewById(R.id.tvMoneyPrize);
                // The same prize view is looked up again for its context; the prize goes to the
                // money_prize string as a Double, or as null when there is no Tournament.
                TextView moneyPrize2 = (TextView) view.findViewById(R.id.tvMoneyPrize);
                Context context = moneyPrize2.getContext();
                Object[] formatArgs = new Object[1];
                Tournament game2 = gameSummary.getGame();
                formatArgs[0] = game2 != null ? Double.valueOf(game2.getMoneyPrize()) : null;
                moneyPrize.setText(context.getString(R.string.money_prize, formatArgs));

                TextView starPrize = (TextView) view.findViewById(R.id.tvStarPrize);
                Tournament game3 = gameSummary.getGame();
                starPrize.setText(game3 != null ? game3.getStarsPrize() : null);
                Tournament game4 = gameSummary.getGame();
                String starsPrize;
                if (game4 != null) {
                    starsPrize = game4.getStarsPrize();
                } else {
                    starsPrize = null;
                }
                // Both null and "" hide the star prize view; any other text, such as "50", shows
                // it.
                boolean noStarsPrize = starsPrize == null || starsPrize.length() == 0;
                TextView starPrize2 = (TextView) view.findViewById(R.id.tvStarPrize);
                if (noStarsPrize) {
                    ApiInterface.ViewHelpers.hide(starPrize2);
                } else {
                    ApiInterface.ViewHelpers.show(starPrize2);
                }

                TextView hostName = (TextView) view.findViewById(R.id.tvHostName);
                String name = null;
                Tournament game5 = gameSummary.getGame();
                if (game5 != null) {
                    Host host2 = game5.getHost();
                    if (host2 != null) {
                        name = host2.getName();
                    }
                }
                // The host name is null when the Tournament or its Host is missing.
                hostName.setText(name);

                try {
                    Calendar currentCalendar = Calendar.getInstance();
                    Locale locale = Locale.US;
                    // The start date is read as UTC in this pattern. The Calendars and the output
                    // formatters below have no zone set, so they use the device's default zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date startTimeDate = format.parse(gameSummary.getStartDate());
                    Calendar startCalendarTime = Calendar.getInstance();
                    startCalendarTime.setTime(startTimeDate);
                    // A start at 14:05 in local time reads "02:05 PM".
                    String startTime = new SimpleDateFormat("hh:mm aa", locale).format(startTimeDate);
                    Calendar tomorrow = (Calendar) currentCalendar.clone();
                    // Calendar carries the added day into the next year when needed, so the year
                    // and day-of-year pair below still finds the next day.
                    tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                    String dateText;
                    // Past starts read "Game Over". Future starts compare calendar days: the same
                    // day gives "Today", the next one "Tomorrow", and anything else gives the full
                    // date and time.
                    if (startTimeDate.getTime() < currentCalendar.getTime().getTime()) {
                        dateText = "Game Over";
                    } else if (startCalendarTime.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                            && startCalendarTime.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                        dateText = "Today " + startTime;
                    } else if (startCalendarTime.get(Calendar.YEAR) != tomorrow.get(Calendar.YEAR)
                            || startCalendarTime.get(Calendar.DAY_OF_YEAR) != tomorrow.get(Calendar.DAY_OF_YEAR)) {
                        dateText = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", locale).format(startTimeDate);
                    } else {
                        dateText = "Tomorrow " + startTime;
                    }
                    TextView date = (TextView) view.findViewById(R.id.tvDate);
                    date.setText(dateText);
                } catch (Exception e) {
                    // Any exception in the block above, such as a start date that does not match
                    // the pattern or is null, leaves "-" as the date text.
                    TextView date = (TextView) view.findViewById(R.id.tvDate);
                    date.setText("-");
                }
            } else if (viewType != 1) {
                // Every type other than 0 and 1 is bound as a regular card, matching the default
                // in onCreateViewHolder.
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                GameSummary gameSummary2 = this.items.get(i).game;
                if (gameSummary2 != null) {
                    gameViewHolder.bindVelnoVik(gameSummary2);
                } else {
                    // A null summary throws a NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Type 1 gets no binding, so its inflated layout is shown as it is.
                VelnoVikViewHolder velnoVikViewHolder = (VelnoVikViewHolder) holder;
            }
        } else {
            // A null holder ends with an exception.
            c0.p.c.h.e("holder");
            throw null;
        }
    }
}
