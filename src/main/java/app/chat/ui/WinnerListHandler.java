/*
 * Callback run with the list of live game winners. It hides the progress bar, stores the list on
 * the activity, and looks for the locally stored user among the winners. A matching user gets the
 * raw winner_v2 clip, played through a new player on playerView with a PlaybackEndedListener
 * attached. Otherwise the activity's getScreenIntent is called.
 */
package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.model.LiveGameWinner;
import app.model.User;
import util.Helpers;

import c.h.a.c.u0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.winquikapp.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class WinnerListHandler extends Lambda<Unit> implements Function1<List<? extends LiveGameWinner>, Unit> {
    public final LiveGameActivity.LoadHandler handler;

    public WinnerListHandler(LiveGameActivity.LoadHandler loadHandler) {
        super(1);
        this.handler = loadHandler;
    }

    @Override // Function1
    public Unit invoke(List<? extends LiveGameWinner> list) {
        Object obj = null;
        List<? extends LiveGameWinner> list2 = list;
        // A null list ends in an exception before any view changes. An empty list finds no match
        // and goes to getScreenIntent.
        if (list2 == null) {
            h.e("it");
            throw null;
        }
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) this.handler.activity.getCachedView(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(aVLoadingIndicatorView, "progressbar");
        ApiInterface.Views.hide(aVLoadingIndicatorView);
        LiveGameActivity activity = this.handler.activity;
        activity.setWinners((List<LiveGameWinner>) list2);
        Context applicationContext = activity.getApplicationContext();
        SharedPreferences sharedPreferences;
        if (applicationContext != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        // The user is parsed from JSON stored under key USER in the WINQUIK_PREFENCES shared
        // preferences, the same literals SubmitReportAction reads. A missing value leaves user
        // null.
        User user = (User) Helpers.fromJson(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        Iterator<? extends LiveGameWinner> it = list2.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Winner ids are compared as strings, so the user's int id is turned into text first:
            // user id 42 matches a winner whose getId() is "42". With no stored user, the
            // comparison is against the text "null". The first match ends the loop.
            if (Intrinsics.areEqual(((LiveGameWinner) next).getId(), String.valueOf(user != null ? Integer.valueOf(user.getId()) : null))) {
                obj = next;
                break;
            }
        }
        LiveGameWinner liveGameWinner = (LiveGameWinner) obj;
        LiveGameActivity liveGameActivity = this.handler.activity;
        if (liveGameWinner != null) {
            Objects.requireNonNull(liveGameActivity);
            u0 player = new u0.b(liveGameActivity).a();
            Intrinsics.checkExpressionValueIsNotNull(player, "SimpleExoPlayer.Builder(this).build()");
            PlayerView playerView = (PlayerView) liveGameActivity.getCachedView(R.id.playerView);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "playerView");
            playerView.setPlayer(player);
            // The clip comes from the app's raw resources. A RawResourceDataSource is wrapped in
            // RawResourceDataSourceFactory and given to ProgressiveMediaSource.Factory together
            // with the raw-resource URI of winner_v2.
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(liveGameActivity);
            Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.winner_v2);
            RawResourceDataSourceFactory dataSourceFactory = new RawResourceDataSourceFactory(rawResourceDataSource);
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            PlaybackEndedListener playbackEndedListener = new PlaybackEndedListener(liveGameActivity);
            player.addListener(playbackEndedListener);
            player.c(true);
            player.M(mediaSource);
        } else {
            liveGameActivity.getScreenIntent();
        }
        return Unit.INSTANCE;
    }
}
