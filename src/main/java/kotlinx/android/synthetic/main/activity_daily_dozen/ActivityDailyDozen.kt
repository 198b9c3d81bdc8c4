// The view accessors that kotlin-android-extensions would generate for layout
// activity_daily_dozen (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_daily_dozen

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvinor.winquik.ui.utils.CustomViewPager
import com.winquikapp.R

/**
 * Typed lookups of the activity_daily_dozen views on any Activity. Each read calls findViewById
 * again, so nothing is cached. The layout must already be the activity's content, and an id it
 * lacks makes the non-null getter throw instead of returning null.
 */
val Activity.videoView: VideoView get() = findViewById(R.id.videoView)
val Activity.btnSkipIntro: TextView get() = findViewById(R.id.btnSkipIntro)
/**
 * A CustomViewPager here, while activity_live_game's viewPager is a ViewPager2; the import decides
 * which one a caller gets.
 */
val Activity.viewPager: CustomViewPager get() = findViewById(R.id.viewPager)
val Activity.tvCurrentStep: TextView get() = findViewById(R.id.tvCurrentStep)
val Activity.stepProgress: ProgressBar get() = findViewById(R.id.stepProgress)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.container: ConstraintLayout get() = findViewById(R.id.container)
val Activity.tvTotal: TextView get() = findViewById(R.id.tvTotal)
