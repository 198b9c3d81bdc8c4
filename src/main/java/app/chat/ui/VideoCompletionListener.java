/*
 * MediaPlayer completion listener for the full-screen video on the live game activity. When that
 * video ends, it is stopped and hidden. Then either the game's intro video plays through a newly
 * built player on playerView, or, with no intro URL, the background group is shown. In both cases
 * the activity's countdown is started with a delay derived from the game.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Group;

import c.h.a.c.u0;


import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.winquikapp.R;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LiveGameActivity activity;

    public VideoCompletionListener(LiveGameActivity liveGameActivity) {
        this.activity = liveGameActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((VideoView) this.activity.getCachedView(R.id.videoViewFull)).stopPlayback();
        VideoView videoView = (VideoView) this.activity.getCachedView(R.id.videoViewFull);
        Intrinsics.checkExpressionValueIsNotNull(videoView, "videoViewFull");
        ApiInterface.Views.hide(videoView);
        CharSequence videoIntroUrl = this.activity.getViewModel().getGame().getVideoIntroUrl();
        int questionDelay = 0;
        // Null and empty URLs both take the background branch, so only a non-empty URL builds a
        // player.
        if (videoIntroUrl != null && videoIntroUrl.length() != 0) {
            LiveGameActivity liveGameActivity = this.activity;
            Objects.requireNonNull(liveGameActivity);
            // A new player is built on each completion and attached to playerView.
            // PlaybackViewStateListener is added before the media source is set and playback is
            // requested.
            u0 player = new u0.b(liveGameActivity).a();
            Intrinsics.checkExpressionValueIsNotNull(player, "SimpleExoPlayer.Builder(this).build()");
            PlayerView playerView = (PlayerView) liveGameActivity.getCachedView(R.id.playerView);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "playerView");
            playerView.setPlayer(player);
            String introUrl = liveGameActivity.getViewModel().getGame().getVideoIntroUrl();
            if (introUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            MediaSource buildMediaSource = liveGameActivity.buildMediaSource(introUrl);
            PlaybackViewStateListener playbackViewStateListener = new PlaybackViewStateListener(liveGameActivity);
            player.addListener(playbackViewStateListener);
            player.M(buildMediaSource);
            player.c(true);
        } else {
            Group group = (Group) this.activity.getCachedView(R.id.groupBackground);
            Intrinsics.checkExpressionValueIsNotNull(group, "groupBackground");
            ApiInterface.Views.show(group);
        }
        LiveGameActivity liveGameActivity2 = this.activity;
        // The delay is videoFinalDuration plus 3, with null counted as 0. A duration of 12 gives
        // startCountdown(15, true); a missing duration gives startCountdown(3, true).
        Integer videoFinalDuration = liveGameActivity2.getViewModel().getGame().getVideoFinalDuration();
        if (videoFinalDuration != null) {
            questionDelay = videoFinalDuration;
        }
        questionDelay += 3;
        liveGameActivity2.startCountdown(questionDelay, true);
    }
}
