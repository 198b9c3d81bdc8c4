/*
 * Player callback that switches the live game screen between the background group, loading
 * indicator and player view according to the playback state code. State 2 shows the background
 * together with the indicator, and state 4 shows the background alone. State 3 makes its own view
 * changes, calls the activity's releaseMediaPlayer and returns before the shared show() call.
 */
package app.chat.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import c.h.a.c.p0;


import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackViewStateListener implements p0.a {
   public final LiveGameActivity activity;

   public PlaybackViewStateListener(LiveGameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void f(boolean playWhenReady, int playbackState) {
      View viewToSet;
      switch (playbackState) {
         case 2:
            Group groupBackground = (Group) this.activity.getCachedView(R.id.groupBackground);
            Intrinsics.checkExpressionValueIsNotNull(groupBackground, "groupBackground");
            // State 2 shows two views: the background here and the indicator through the shared
            // show() call below.
            ApiInterface.ViewHelper.show(groupBackground);
            viewToSet = (AVLoadingIndicatorView) this.activity.getCachedView(R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(viewToSet, "progressbar");
            break;
         case 3:
            viewToSet = (PlayerView) this.activity.getCachedView(R.id.playerView);
            Intrinsics.checkExpressionValueIsNotNull(viewToSet, "playerView");
            ApiInterface.ViewHelper.show(viewToSet);
            AVLoadingIndicatorView progressbar = (AVLoadingIndicatorView) this.activity.getCachedView(R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
            ApiInterface.ViewHelper.hide(progressbar);
            Group backgroundGroup = (Group) this.activity.getCachedView(R.id.groupBackground);
            Intrinsics.checkExpressionValueIsNotNull(backgroundGroup, "groupBackground");
            ApiInterface.ViewHelper.hide(backgroundGroup);
            // This runs after the player view is shown and the indicator and background are
            // hidden; the early return skips the shared show().
            this.activity.releaseMediaPlayer();
            return;
         case 4:
            viewToSet = (Group) this.activity.getCachedView(R.id.groupBackground);
            Intrinsics.checkExpressionValueIsNotNull(viewToSet, "groupBackground");
            break;
         default:
            // Any other state code returns without touching the views.
            return;
      }
      ApiInterface.ViewHelper.show(viewToSet);
   }
}
