// The view accessors that kotlin-android-extensions would generate for layout activity_question (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_question

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dalvinor.winquik.ui.utils.CustomViewPager
import com.winquikapp.R
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Typed lookups of the activity_question views, each a fresh findViewById on every read. They need
 * that layout as the content view; an absent id throws rather than returning null. Several names
 * repeat in other layouts with other types, so the import chosen fixes the type.
 */
val Activity.cvContainerEraser: CardView get() = findViewById(R.id.cvContainerEraser)
val Activity.viewPager: CustomViewPager get() = findViewById(R.id.viewPager)
val Activity.stepProgress: ProgressBar get() = findViewById(R.id.stepProgress)
/**
 * A ProgressBar here, whereas activity_live_game declares wheelprogress as a FrameLayout.
 */
val Activity.wheelprogress: ProgressBar get() = findViewById(R.id.wheelprogress)
val Activity.pbAnswer: ProgressBar get() = findViewById(R.id.pbAnswer)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.tvErasers: TextView get() = findViewById(R.id.tvErasers)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvTimeUp: TextView get() = findViewById(R.id.tvTimeUp)
val Activity.tvAnswerStatus: TextView get() = findViewById(R.id.tvAnswerStatus)
val Activity.tvCurrentStep: TextView get() = findViewById(R.id.tvCurrentStep)
val Activity.tvTotal: TextView get() = findViewById(R.id.tvTotal)
val Activity.tvRowStreak: TextView get() = findViewById(R.id.tvRowStreak)
val Activity.ivCorrect: ImageView get() = findViewById(R.id.ivCorrect)
val Activity.ivIncorrect: ImageView get() = findViewById(R.id.ivIncorrect)
val Activity.flAnswer: FrameLayout get() = findViewById(R.id.flAnswer)
val Activity.flProgressBar: FrameLayout get() = findViewById(R.id.flProgressBar)
val Activity.clContainer: View get() = findViewById(R.id.clContainer)
/**
 * Typed only as View, so player-specific calls need a cast, unlike the PlayerView-typed accessors
 * of the live game and winner layouts.
 */
val Activity.playerView: View get() = findViewById(R.id.playerView)
/**
 * The view from the konfetti library.
 */
val Activity.viewKonfetti: KonfettiView get() = findViewById(R.id.viewKonfetti)
