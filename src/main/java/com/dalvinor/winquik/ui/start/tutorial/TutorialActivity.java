/*
 * Runs a swipeable tutorial that marks the tutorial flag in the app preferences, fills a
 * ViewPager2 with screenshot pages kept in step with a dot indicator, and wires a close button
 * that plays a bundled video inside this screen. A local broadcast receiver registered in onCreate
 * and removed in onDestroy lets another part of the app finish the activity. Views are reached
 * through a per-activity cache.
 */
package com.dalvinor.winquik.ui.start.tutorial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.tutorial.TutorialAdapter;
import app.tutorial.TutorialCompletionListener;
import app.tutorial.TutorialPreparedListener;
import app.ui.image.CarouselPageTransformer;

import kotlin.Pair;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.rd.PageIndicatorView;
import com.winquikapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialActivity extends BaseActivity {

  public BroadcastReceiver broadcastReceiver;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tutorial);

    // The flag is written on every creation, before any page is seen, so TUTORIAL_LIVE_GAMES reads
    // true even if the user leaves at once; apply writes it in the background.
    Context context = getApplicationContext();
    SharedPreferences sharedPreferences =
        context != null ? context.getSharedPreferences("WINQUIK_PREFENCES", 0) : null;

    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      if (editor != null) {
        SharedPreferences.Editor putBoolean =
            editor.putBoolean("TUTORIAL_LIVE_GAMES", true);
        if (putBoolean != null) {
          putBoolean.apply();
        }
      }
    }

    ((ImageView) getCachedView(R.id.ivClose)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // The tap does not close the screen: it reveals the video view, points it at a raw
            // resource in this package, starts playback and hands completion and preparation to
            // the tutorial listeners, which receive this activity.
            String VIDEO_PATH =
                "android.resource://" + getPackageName() + "/2131820571";
            ApiInterface.Companion.show((VideoView) getCachedView(R.id.videoView));
            ((VideoView) getCachedView(R.id.videoView)).setVideoURI(Uri.parse(VIDEO_PATH));
            ((VideoView) getCachedView(R.id.videoView))
                .setOnCompletionListener(
                    new TutorialCompletionListener(TutorialActivity.this));
            ((VideoView) getCachedView(R.id.videoView)).setZOrderOnTop(true);
            ((VideoView) getCachedView(R.id.videoView)).start();
            VideoView videoView = (VideoView) getCachedView(R.id.videoView);
            Intrinsics.checkExpressionValueIsNotNull(videoView, "videoView");
            videoView.setBackground(null);
            ((VideoView) getCachedView(R.id.videoView))
                .setOnPreparedListener(
                    new TutorialPreparedListener(TutorialActivity.this));
          }
        });

    // Three screenshot pages plus a fourth placeholder pair (-1, ""), so the indicator below is
    // set to 4 dots; the adapter receives the list as built here.
    List<Pair<Integer, String>> pageList1 =
        new ArrayList<Pair<Integer, String>>();
    pageList1.add(new Pair(
        R.drawable.img_screenshot_1,
        getString(R.string.tutorial_page_1)));
    pageList1.add(new Pair(
        R.drawable.img_screenshot_2,
        getString(R.string.tutorial_page_2)));
    pageList1.add(new Pair(
        R.drawable.img_screenshot_3,
        getString(R.string.tutorial_page_3)));
    pageList1.add(new Pair(-1, ""));

    PageIndicatorView pageIndicatorView =
        (PageIndicatorView) getCachedView(R.id.pageIndicatorView);
    Intrinsics.checkExpressionValueIsNotNull(pageIndicatorView, "pageIndicatorView");
    pageIndicatorView.setCount(pageList1.size());

    ViewPager2 viewPager = (ViewPager2) getCachedView(R.id.viewPager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
    viewPager.setAdapter(new TutorialAdapter(pageList1));

    // Registers the page callback directly on the pager's callback list
    ((ViewPager2) getCachedView(R.id.viewPager))
        .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
          // ViewPager2 reports as position the page whose left part is on screen, so swiping
          // forward from page 0 keeps the indicator on dot 0 until page 1 lands, while swiping
          // back from 1 moves it to 0 as soon as the drag starts.
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ((PageIndicatorView) getCachedView(R.id.pageIndicatorView))
                .setSelected(position);
          }
        });
    ((ViewPager2) getCachedView(R.id.viewPager))
        .setPageTransformer(new CarouselPageTransformer());

    broadcastReceiver =
        new BroadcastReceiver() {
          // Finishes only when the intent carries an extra named local_broadcast_live_games; an
          // intent matching the filter's action without that extra is ignored.
          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              if (intent.hasExtra("local_broadcast_live_games")) {
                finish();
              }
            }
          }
        };

    LocalBroadcastManager.getInstance(this)
        .registerReceiver(
            broadcastReceiver,
            new IntentFilter("local_broadcast_live_games"));
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreate, so the local broadcast manager keeps no receiver
    // for a destroyed activity.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    super.onDestroy();
  }

  @Override
  public View getCachedView(int id) {
    // The map is built on first use; a miss calls findViewById and stores the result, and since a
    // stored null reads back as a miss, an id with no view is searched again on every call.
    if (this.viewCache21 == null) {
      this.viewCache21 = new HashMap();
    }
    Object obj = this.viewCache21.get(id);
    if (obj == null) {
      obj = findViewById(id);
      viewCache21.put(id, obj);
    }
    return (View) obj;
  }

  public static final int defaultValue;
  public HashMap viewCache21;

  static {
    defaultValue = 0;
  }
}
