// The view accessors that kotlin-android-extensions would generate for layout
// fragment_daily_dozen (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_daily_dozen

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.winquikapp.R

/**
 * Typed lookups of the fragment_daily_dozen question text and its two answer frames. They are
 * found through requireView on each read, so they throw outside the fragment's view lifetime.
 */
val Fragment.tvQuestion: TextView get() = requireView().findViewById(R.id.tvQuestion)
val Fragment.flTrue: FrameLayout get() = requireView().findViewById(R.id.flTrue)
val Fragment.flFalse: FrameLayout get() = requireView().findViewById(R.id.flFalse)
