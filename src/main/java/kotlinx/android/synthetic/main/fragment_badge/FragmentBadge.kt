// The view accessors that kotlin-android-extensions would generate for layout fragment_badge (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_badge

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.winquikapp.R

/**
 * Typed lookups of the fragment_badge views through requireView. That call throws
 * IllegalStateException when the fragment has no view, for example before onCreateView returns or
 * after onDestroyView.
 */
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.badgeList: RecyclerView get() = requireView().findViewById(R.id.badgeList)
