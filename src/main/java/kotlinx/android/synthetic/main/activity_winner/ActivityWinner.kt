// The view accessors that kotlin-android-extensions would generate for layout
// activity_winner (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_winner

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.winquikapp.R

/**
 * Typed lookups of the activity_winner views, each read calling findViewById afresh with no
 * caching. They need that layout as the activity's content, and an id it lacks throws.
 * progressbar, tvClose, tvPrice and viewGroup share names and types with activity_the_winners and
 * read the same R.id, so either import behaves the same.
 */
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.tvClose: TextView get() = findViewById(R.id.tvClose)
/**
 * An ExoPlayer PlayerView, unlike the playerView of activity_question, which is typed only as
 * View.
 */
val Activity.playerView: PlayerView get() = findViewById(R.id.playerView)
val Activity.viewGroup: Group get() = findViewById(R.id.viewGroup)
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.tvShare: TextView get() = findViewById(R.id.tvShare)
val Activity.containerMyUser: LinearLayout get() = findViewById(R.id.containerMyUser)
val Activity.tvSecondsSpent: TextView get() = findViewById(R.id.tvSecondsSpent)
val Activity.tvAnswerCount: TextView get() = findViewById(R.id.tvAnswerCount)
val Activity.containerPosition: LinearLayout get() = findViewById(R.id.containerPosition)
val Activity.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val Activity.tvStarPrize: TextView get() = findViewById(R.id.tvStarPrize)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.ivPhoto: ImageView get() = findViewById(R.id.ivPhoto)
val Activity.winnerList: RecyclerView get() = findViewById(R.id.winnerList)
