// The view accessors that kotlin-android-extensions would generate for layout
// activity_privacy_policy_and_terms (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.activity_privacy_policy_and_terms

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.winquikapp.R

/**
 * Typed lookups of the activity_privacy_policy_and_terms loading bar and term list. Every read
 * runs findViewById anew, and an id absent from the content view throws.
 */
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.termList: RecyclerView get() = findViewById(R.id.termList)
