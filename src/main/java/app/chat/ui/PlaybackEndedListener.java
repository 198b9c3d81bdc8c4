/*
 * Player callback for the live game screen that shows the loading indicator for state 2 and swaps
 * to the player view for state 3, but treats state 4 as the end of the game. For state 4 it calls
 * a() on the attached player, marks the activity's game as finished and calls getScreenIntent. It
 * then hides the message list, the message field and the chat and like icons. Views come from the
 * activity's getCachedView, and each one is checked for null before use.
 */
package app.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import c.h.a.c.p0;


import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEndedListener implements p0.a {
   public final LiveGameActivity activity;

   @Override
   public void f(boolean playWhenReady, int playbackState) {
      // Holds the one view that the shared show() call reveals; it is declared as Object and cast
      // back to View at the end.
      Object viewToSet;
      switch(playbackState) {
      case 2:
         viewToSet = (AVLoadingIndicatorView)this.activity.getCachedView(R.id.progressbar);
         Intrinsics.checkExpressionValueIsNotNull(viewToSet, "progressbar");
         break;
      case 3:
         Group groupBackground = (Group)this.activity.getCachedView(R.id.groupBackground);
         Intrinsics.checkExpressionValueIsNotNull(groupBackground, "groupBackground");
         ApiInterface.ViewHelper.hide(groupBackground);
         AVLoadingIndicatorView progressbar = (AVLoadingIndicatorView)this.activity.getCachedView(R.id.progressbar);
         Intrinsics.checkExpressionValueIsNotNull(progressbar, "progressbar");
         ApiInterface.ViewHelper.hide(progressbar);
         viewToSet = (PlayerView)this.activity.getCachedView(R.id.playerView);
         Intrinsics.checkExpressionValueIsNotNull(viewToSet, "playerView");
         break;
      case 4:
         PlayerView playerView = (PlayerView)this.activity.getCachedView(R.id.playerView);
         Intrinsics.checkExpressionValueIsNotNull(playerView, "playerView");
         // The view may have no player attached, so a() is called only when getPlayer() returns
         // one.
         p0 player = playerView.getPlayer();
         if (player != null) {
            player.a();
         }

         LiveGameActivity liveGameActivity = this.activity;
         // The finished flag is set before getScreenIntent is called, and that call's return value
         // is discarded.
         liveGameActivity.setGameFinished(true);
         liveGameActivity.getScreenIntent();
         // The four chat views are hidden one by one, and the branch then returns, so state 4
         // never reaches the shared show() call.
         RecyclerView messageList = (RecyclerView)this.activity.getCachedView(R.id.messageList);
         Intrinsics.checkExpressionValueIsNotNull(messageList, "messageList");
         ApiInterface.ViewHelper.hide(messageList);
         EditText etMessage = (EditText)this.activity.getCachedView(R.id.etMessage);
         Intrinsics.checkExpressionValueIsNotNull(etMessage, "etMessage");
         ApiInterface.ViewHelper.hide(etMessage);
         ImageView ivChat = (ImageView)this.activity.getCachedView(R.id.ivChat);
         Intrinsics.checkExpressionValueIsNotNull(ivChat, "ivChat");
         ApiInterface.ViewHelper.hide(ivChat);
         ImageView ivLike = (ImageView)this.activity.getCachedView(R.id.ivLike);
         Intrinsics.checkExpressionValueIsNotNull(ivLike, "ivLike");
         ApiInterface.ViewHelper.hide(ivLike);
         return;
      default:
         return;
      }

      ApiInterface.ViewHelper.show((View)viewToSet);
   }

   public PlaybackEndedListener(LiveGameActivity activity) {
      this.activity = activity;
   }
}
