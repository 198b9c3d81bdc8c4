/*
 * Shows SelviTorGame items as cards in a RecyclerView. Binding fills each card from the game's
 * summary and category: background picture, colour tints, answered and total counts, category text
 * and a countdown to the closing time. Each bound card gets a GameCardClickListener that reaches
 * the onGameClick function given to the constructor. Each holder keeps its own CountDownTimer, and
 * that timer is cancelled whenever the holder is rebound.
 */
package app.privovel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;
import app.model.SelviTorGame;
import app.model.Tournament;
import app.response.GameSummary;

import com.google.android.material.textview.MaterialTextView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GameViewHolder> {
    public final List<SelviTorGame> games;
    /**
     * Called with the tapped card's GameSummary.
     */
    public final Function1<GameSummary, Unit> onGameClick;

    @SuppressWarnings("unchecked")
    public GamesAdapter(List<SelviTorGame> games, Function1<? super GameSummary, Unit> onGameClick) {
        this.games = games;
        // The wildcard type is narrowed so it can be stored; it is only ever invoked with a
        // GameSummary.
        this.onGameClick = (Function1<GameSummary, Unit>) onGameClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public GameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GameViewHolder(ApiInterface.Companion.inflate(viewGroup, R.layout.item_game));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(GameViewHolder gameViewHolder, int position) {
        SelviTorGame selviTorGame = this.games.get(position);
        GameSummary gameSummary = selviTorGame.selviTorGameResponse;
        View view = gameViewHolder.itemView;
        // Cancelling first stops a recycled view's old countdown from overwriting tvTimer with
        // another game's time.
        CountDownTimer countDownTimer = gameViewHolder.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        view.setOnClickListener(new GameCardClickListener(gameViewHolder, gameSummary, selviTorGame));
        Tournament game = gameSummary.getGame();
        Category category = game != null ? game.getCategory() : null;
        // The category colour comes without "#". A missing category or colour leaves the tints
        // transparent.
        int parseColor = category != null && category.getColorHex() != null ? Color.parseColor("#" + category.getColorHex()) : Color.TRANSPARENT;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBackgroundPicture);
        Tournament game2 = gameSummary.getGame();
        Category category2 = game2 != null ? game2.getCategory() : null;
        ApiInterface.Companion.loadImage(imageView, category2 != null ? category2.getPictureUrl() : null, 0, false);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ivDecoration);
        imageView2.setImageTintList(ColorStateList.valueOf(parseColor));
        TextView textView = (MaterialTextView) view.findViewById(R.id.tvAnsweredQuestions);
        // The number shown comes from getUserAnswersCount, while GameClickHandler compares
        // getAnsweredQuestionsCount with the total.
        textView.setText(String.valueOf(gameSummary.getUserAnswersCount()));
        TextView textView2 = (MaterialTextView) view.findViewById(R.id.tvTotalQuestions);
        // Example: a total of 12 shows "/12" beside the answered count.
        textView2.setText("/" + gameSummary.getTotalQuestionsCount());
        TextView textView3 = (MaterialTextView) view.findViewById(R.id.tvCategory);
        Tournament game3 = gameSummary.getGame();
        Category category3 = game3 != null ? game3.getCategory() : null;
        textView3.setText(category3 != null ? category3.getDescription() : null);
        TextView textView4 = (MaterialTextView) view.findViewById(R.id.tvCategory);
        textView4.setBackgroundTintList(ColorStateList.valueOf(parseColor));
        TextView textView5 = (MaterialTextView) view.findViewById(R.id.tvTimer);
        textView5.setBackgroundTintList(ColorStateList.valueOf(parseColor));
        TextView textView6 = (MaterialTextView) view.findViewById(R.id.tvTimer);
        // The timer view is made visible on every bind, before its text is set below.
        ApiInterface.Companion.show(textView6);
        // Count down to the closing date, or show the game as closed.
        try {
            Locale locale = Locale.getDefault();
            // Server time uses slashes and a space, and the closing date uses dashes and a 'T'.
            // Both are parsed in the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
            Locale locale2 = Locale.getDefault();
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale2);
            Date parse = simpleDateFormat.parse(selviTorGame.currentTime.getDateTime());
            Date parse2 = simpleDateFormat2.parse(gameSummary.getGame().getClosedDate());
            // Example: closing at 10:00 with server time 10:30 shows "closed". Equal times are not
            // "before", so they start a timer with 0 ms left.
            if (Intrinsics.areEqual(gameSummary.getGame().getStatus(), "finished") || parse2.before(parse)) {
                ((MaterialTextView) view.findViewById(R.id.tvTimer)).setText(R.string.closed);
                return;
            }
            long time = parse2.getTime();
            // The length is closing time minus the server's current time, not the device clock.
            // The timer ticks every 1000 ms and is kept on the holder so the next bind can cancel
            // it.
            gameViewHolder.timer = new GameCountdownTimer(view, parse2, parse, time - parse.getTime(), 1000).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.games.size();
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until a countdown starts; replaced on each bind that starts a new one.
         */
        public CountDownTimer timer;
        // Lets click listeners reach the adapter's callback.
        public final GamesAdapter adapter = GamesAdapter.this;

        public GameViewHolder(View view) {
            super(view);
        }
    }
}
