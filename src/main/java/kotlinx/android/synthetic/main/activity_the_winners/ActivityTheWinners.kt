// The view accessors that kotlin-android-extensions would generate for layout
// activity_the_winners (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_the_winners

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.winquikapp.R
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Typed lookups of the activity_the_winners views on an Activity, found again with findViewById on
 * each read. The layout must be the content view, or the non-null getters throw.
 */
val Activity.viewKonfetti: KonfettiView get() = findViewById(R.id.viewKonfetti)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
/**
 * A ConstraintLayout Group: its visibility applies to every view it references.
 */
val Activity.viewGroup: Group get() = findViewById(R.id.viewGroup)
val Activity.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val Activity.tvClose: TextView get() = findViewById(R.id.tvClose)
val Activity.tvTellYourFriends: TextView get() = findViewById(R.id.tvTellYourFriends)
