// The view accessors that kotlin-android-extensions would generate for layout
// activity_live_game (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_live_game

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.wang.avi.AVLoadingIndicatorView
import com.winquikapp.R

/**
 * Typed lookups of the activity_live_game views, found again by findViewById on every read with no
 * caching. They work only once that layout is the content view. A missing id throws, and a view of
 * another class under the same id fails the cast. Here viewPager is a ViewPager2, not the
 * CustomViewPager of other layouts.
 */
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
val Activity.tvQuestionCount: TextView get() = findViewById(R.id.tvQuestionCount)
/**
 * A Group only bundles the ids it references; setting its visibility changes all of those views
 * together.
 */
val Activity.groupIntroTimer: Group get() = findViewById(R.id.groupIntroTimer)
val Activity.groupBackground: Group get() = findViewById(R.id.groupBackground)
/**
 * ExoPlayer's PlayerView, a separate view from the plain VideoView that videoViewFull returns.
 */
val Activity.playerView: PlayerView get() = findViewById(R.id.playerView)
val Activity.videoViewFull: VideoView get() = findViewById(R.id.videoViewFull)
val Activity.ivTutorial: ImageView get() = findViewById(R.id.ivTutorial)
val Activity.pbTimer: ProgressBar get() = findViewById(R.id.pbTimer)
val Activity.bottomGame: LinearLayout get() = findViewById(R.id.bottomGame)
/**
 * A loading indicator from the AVLoadingIndicatorView library, not a ProgressBar like pbTimer.
 */
val Activity.progressQuestion: AVLoadingIndicatorView get() = findViewById(R.id.progressQuestion)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
/**
 * A FrameLayout here, but wheelprogress in activity_question is a ProgressBar, so importing the
 * wrong one fails the cast.
 */
val Activity.wheelprogress: FrameLayout get() = findViewById(R.id.wheelprogress)
val Activity.etMessage: EditText get() = findViewById(R.id.etMessage)
val Activity.progressMessage: ProgressBar get() = findViewById(R.id.progressMessage)
val Activity.ivSend: ImageView get() = findViewById(R.id.ivSend)
val Activity.messageList: RecyclerView get() = findViewById(R.id.messageList)
val Activity.tvBadge: TextView get() = findViewById(R.id.tvBadge)
val Activity.tvUsersLive: TextView get() = findViewById(R.id.tvUsersLive)
val Activity.ivChat: ImageView get() = findViewById(R.id.ivChat)
val Activity.wheelProgressIntro: FrameLayout get() = findViewById(R.id.wheelProgressIntro)
val Activity.tvTimeIntro: TextView get() = findViewById(R.id.tvTimeIntro)
val Activity.viewBlackGradient: View get() = findViewById(R.id.viewBlackGradient)
val Activity.containerMessage: LinearLayout get() = findViewById(R.id.containerMessage)
