// The view accessors that kotlin-android-extensions would generate for layout
// fragment_daily_game (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_daily_game

import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.winquikapp.R

/**
 * Typed lookups of the fragment_daily_game views, each a fresh findViewById on requireView(). Use
 * while the fragment has no view throws IllegalStateException.
 */
val Fragment.videoView: VideoView get() = requireView().findViewById(R.id.videoView)
/**
 * Same name as item_header's View.tvTitle, but with a Fragment receiver, so the receiver type
 * picks the accessor.
 */
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.tvLeaderboard: TextView get() = requireView().findViewById(R.id.tvLeaderboard)
val Fragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.dailyGames: RecyclerView get() = requireView().findViewById(R.id.dailyGames)
