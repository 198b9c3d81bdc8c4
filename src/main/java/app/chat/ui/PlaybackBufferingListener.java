/*
 * Player callback that maps a playback state code onto the live game screen's loading indicator,
 * background group and player view. Each case fetches views through the activity's getCachedView,
 * and the Kotlin null checks throw if a view is missing. Cases 2 and 4 only reveal one view. Case
 * 3 hides the background and indicator before revealing the player. Any other code leaves the
 * screen as it is.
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

public final class PlaybackBufferingListener implements p0.a {
   public final LiveGameActivity activity;

   @Override
   public void f(boolean playWhenReady, int playbackState) {
      View viewToSet;
      // Each case picks one view for the shared show() call at the end, and the default returns
      // early so unknown codes change nothing.
      switch(playbackState) {
      case 2:
         AVLoadingIndicatorView progressbar = (AVLoadingIndicatorView)this.activity.getCachedView(R.id.progressbar);
         Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
         viewToSet = progressbar;
         break;
      case 3:
         Group groupBackground = (Group)this.activity.getCachedView(R.id.groupBackground);
         Intrinsics.checkExpressionValueIsNotNull(groupBackground, "groupBackground");
         // Background and indicator are hidden before the player is shown, so after state 3 only
         // the player view of these three is visible.
         ApiInterface.ViewHelper.hide(groupBackground);
         AVLoadingIndicatorView progressbar1 = (AVLoadingIndicatorView)this.activity.getCachedView(R.id.progressbar);
         Intrinsics.checkExpressionValueIsNotNull(progressbar1, "progressbar");
         ApiInterface.ViewHelper.hide(progressbar1);
         viewToSet = (PlayerView)this.activity.getCachedView(R.id.playerView);
         Intrinsics.checkExpressionValueIsNotNull(viewToSet, "playerView");
         break;
      case 4:
         viewToSet = (Group)this.activity.getCachedView(R.id.groupBackground);
         Intrinsics.checkExpressionValueIsNotNull(viewToSet, "groupBackground");
         break;
      default:
         return;
      }

      ApiInterface.ViewHelper.show(viewToSet);
   }

   public PlaybackBufferingListener(LiveGameActivity activity) {
      this.activity = activity;
   }
}
