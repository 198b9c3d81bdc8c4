/*
 * Shows a dialog that describes a live game's state from the liveGame field. onViewCreated
 * compares the time in gameInfo with the game's start time and picks the message text and which
 * views to hide. It also fills in the host, the start time and the next game date. The close icon
 * gets a mode 0 DialogClickListener that dismisses; tvClose gets a mode 1 listener that opens the
 * winner screen. Views are fetched through a lazily built id-to-View cache, which
 * setupDialogContent clears when the view is destroyed.
 */
package app.home;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.base.BaseDialogFragment;
import app.model.GameData;
import app.model.Host;
import app.remote.request.DateModel;
import app.response.GameDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import kotlin.text.StringsKt;

public final class LiveGameDialog extends BaseDialogFragment {
    /**
     * Must be set before the view is created, since onViewCreated and DialogClickListener
     * dereference it without a null check.
     */
    public GameData liveGame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_game, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        setupDialogContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new DialogClickListener(0, this));
            GameData liveGame = this.liveGame;
            // A missing gameState means the game has not been scheduled, so only the title and the
            // "not started yet" text stay visible.
            if (liveGame.gameState == null) {
                String string = getString(R.string.live_game);
                SpannableString spannableStringBuilder = new SpannableString(string);
                // The orange span runs from the first "Game" to the end of the text. For example,
                // in "Live Game" it covers indexes 5 to 9. If the text has no "Game", indexOf
                // gives -1 and setSpan throws.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorOrange)), StringsKt.indexOf(string, "Game", 0, false), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
                tvTitle.setText(spannableStringBuilder);

                TextView tvMessage = (TextView) _$_findCachedViewById(R.id.tvMessage);
                ApiInterface.Companion.invisible(tvMessage);
                TextView tvHostInvite = (TextView) _$_findCachedViewById(R.id.tvHostInvite);
                ApiInterface.Companion.gone(tvHostInvite);
                TextView tvHostName = (TextView) _$_findCachedViewById(R.id.tvHostName);
                ApiInterface.Companion.gone(tvHostName);
                TextView tvDate = (TextView) _$_findCachedViewById(R.id.tvDate);
                ApiInterface.Companion.gone(tvDate);
                TextView tvNextGame = (TextView) _$_findCachedViewById(R.id.tvNextGame);
                ApiInterface.Companion.gone(tvNextGame);
                TextView tvNextGameDate = (TextView) _$_findCachedViewById(R.id.tvNextGameDate);
                tvNextGameDate.setText(getString(R.string.the_live_games_has_not_started_yet));
            } else {
                String pattern = "yyyy-MM-dd'T'HH:mm:ss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                GameData liveGame1 = this.liveGame;
                GameDetails gameState = liveGame1.gameState;
                Date start = simpleDateFormat.parse(gameState.getStartTime());
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                GameData liveGame2 = this.liveGame;
                DateModel gameInfo = liveGame2.gameInfo;
                Date currentDate = simpleDateFormat1.parse(gameInfo.getDate());
                // Gives the milliseconds from start to the current date, so a positive value means
                // the game began earlier. Example: start 10:00:00 and current 10:05:30 give 330000
                // ms.
                long diff = currentDate != null ? currentDate.getTime() - (start != null ? start.getTime() : 0) : 0;
                // toMinutes truncates toward zero, so 330000 ms becomes 5 and anything within 59
                // seconds either side becomes 0.
                long diffTimeMinute = TimeUnit.MILLISECONDS.toMinutes(diff);
                if(diffTimeMinute == 0L) {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.tvMessage);
                    textView.setText(getString(R.string.has_already_started));
                } else {
                    // No long is below Long.MIN_VALUE, so only positive minute counts enter here.
                    // Negative ones, meaning the start is still ahead, go to the else branch.
                    if(Long.MIN_VALUE > diffTimeMinute || 0 < diffTimeMinute) {
                        // Only 1 can match here, because 0 was handled above.
                        if (0 <= diffTimeMinute && 1 >= diffTimeMinute) {
                            TextView textView = (TextView) _$_findCachedViewById(R.id.tvMessage);
                            textView.setText(getString(R.string.has_already_started));
                        } else {
                            // Since 1 was taken above, this covers 2 to 20 minutes.
                            if (1 <= diffTimeMinute && 20 >= diffTimeMinute) {
                                TextView textView = (TextView) _$_findCachedViewById(R.id.tvMessage);
                                textView.setText(this.getString(R.string.is_over));
                                TextView tvHostInvite = (TextView) _$_findCachedViewById(R.id.tvHostInvite);
                                ApiInterface.Companion.gone(tvHostInvite);
                                textView = (TextView) _$_findCachedViewById(R.id.tvHostName);
                                ApiInterface.Companion.gone(textView);
                            } else {
                                // Since 20 was taken above, this covers 21 minutes and up. It
                                // reveals tvClose, whose mode 1 listener opens the winner screen.
                                if (20 <= diffTimeMinute && Long.MAX_VALUE >= diffTimeMinute) {
                                    TextView textView = (TextView) _$_findCachedViewById(R.id.tvMessage);
                                    textView.setText(getString(R.string.is_over));
                                    TextView tvDate = (TextView) _$_findCachedViewById(R.id.tvDate);
                                    ApiInterface.Companion.gone(tvDate);
                                    TextView tvHostInvite = (TextView) _$_findCachedViewById(R.id.tvHostInvite);
                                    ApiInterface.Companion.gone(tvHostInvite);
                                    textView = (TextView) _$_findCachedViewById(R.id.tvHostName);
                                    ApiInterface.Companion.gone(textView);
                                    TextView tvClose = (TextView) _$_findCachedViewById(R.id.tvClose);
                                    ApiInterface.Companion.visible(tvClose);
                                }
                            }
                        }
                    } else {
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tvMessage);
                        textView.setText(getString(R.string.has_not_started));
                        textView = (TextView) _$_findCachedViewById(R.id.tvDate);
                        ApiInterface.Companion.gone(textView);
                    }
                }
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern, Locale.US);
                simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                GameData liveGame3 = this.liveGame;
                GameDetails gameState2 = liveGame3.gameState;
                Date startTime = simpleDateFormat2.parse(gameState2.getStartTime());
                long startMillis = startTime.getTime();
                // A start already in the past hides the time. Otherwise the "hh:mm" pattern shows
                // a 12-hour clock with no AM/PM marker, formatted in the default zone.
                if (startMillis < currentDate.getTime()) {
                    TextView tvDate = (TextView) _$_findCachedViewById(R.id.tvDate);
                    ApiInterface.Companion.gone(tvDate);
                } else {
                    TextView tvDate = (TextView) _$_findCachedViewById(R.id.tvDate);
                    tvDate.setText(new SimpleDateFormat("hh:mm", Locale.US).format(startTime));
                }
                TextView tvHostName = (TextView) _$_findCachedViewById(R.id.tvHostName);
                GameData liveGame4 = this.liveGame;
                GameDetails gameState3 = liveGame4.gameState;
                Host host = gameState3.getGame().getHost();
                // A missing host leaves the name text null.
                tvHostName.setText(host != null ? host.getName() : null);
                GameData liveGame5 = this.liveGame;
                GameDetails gameState4 = liveGame5.gameState;
                String nextGame = gameState4.note;
                // A null or empty note counts as no next game, and both next-game views are
                // hidden.
                if (nextGame == null || nextGame.length() == 0) {
                    TextView tvNextGame = (TextView) _$_findCachedViewById(R.id.tvNextGame);
                    ApiInterface.Companion.gone(tvNextGame);
                    TextView tvNextGameDate = (TextView) _$_findCachedViewById(R.id.tvNextGameDate);
                    ApiInterface.Companion.gone(tvNextGameDate);
                } else {
                    try {
                        SimpleDateFormat nextGameFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        nextGameFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        GameData liveGame6 = this.liveGame;
                        GameDetails gameState5 = liveGame6.gameState;
                        // The note is expected in the same timestamp pattern, read as UTC. A
                        // ParseException falls into the catch below.
                        Date nextGame2 = nextGameFormat.parse(gameState5.note);
                        TextView tvNextGameDate = (TextView) _$_findCachedViewById(R.id.tvNextGameDate);
                        String format = new SimpleDateFormat("EEEE hh:mm aa").format(nextGame2);
                        // "EEEE hh:mm aa" uses the default locale and zone. For example, "Monday
                        // 07:30 PM" is upper-cased to "MONDAY 07:30 PM".
                        tvNextGameDate.setText(format.toUpperCase());
                    } catch (Exception e) {
                        // an unreadable next game date hides the next game views
                        TextView tvNextGame = (TextView) _$_findCachedViewById(R.id.tvNextGame);
                        ApiInterface.Companion.gone(tvNextGame);
                        TextView tvNextGameDate = (TextView) _$_findCachedViewById(R.id.tvNextGameDate);
                        ApiInterface.Companion.gone(tvNextGameDate);
                    }
                }
                String text = getString(R.string.the_nlive_game);
                SpannableString spannableStringBuilder = new SpannableString(text);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorOrange)), StringsKt.indexOf(text, "Game", 0, false), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
                tvTitle.setText(spannableStringBuilder);
                ((TextView) _$_findCachedViewById(R.id.tvClose)).setOnClickListener(new DialogClickListener(1, this));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A raw map from boxed view id to View. It is created on first lookup and emptied by
     * setupDialogContent.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view when present. Otherwise it searches the fragment's root view and
     * caches the result. Without a root view it returns null and caches nothing, and callers cast
     * and dereference the result unchecked. An id that isn't found is stored as null, so each
     * later call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View containerId = (View) viewCache.get(id);
        if (containerId == null) {
            View rootView = getView();
            if (rootView == null) return null;
            containerId = rootView.findViewById(id);
            viewCache.put(id, containerId);
        }
        return containerId;
    }

    @Override
    public void setupDialogContent() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Rethrows the checked ParseException that this override cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is, even
        // though the method declares no checked exception.
        throw (T) throwable;
    }
}
