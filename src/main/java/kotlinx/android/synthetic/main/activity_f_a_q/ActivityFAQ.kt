// The view accessors that kotlin-android-extensions would generate for layout activity_f_a_q (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_f_a_q

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.winquikapp.R

/**
 * Typed lookups of the activity_f_a_q views. Each read is a fresh findViewById, and an id missing
 * from the current content throws rather than giving null.
 */
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.faqList: RecyclerView get() = findViewById(R.id.faqList)
