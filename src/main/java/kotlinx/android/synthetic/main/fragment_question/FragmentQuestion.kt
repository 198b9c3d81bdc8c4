// The view accessors that kotlin-android-extensions would generate for layout fragment_question (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_question

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.winquikapp.R

/**
 * Typed lookups of the fragment_question text and answer list. Each read searches requireView()
 * again, which throws while the fragment has no view.
 */
val Fragment.tvQuestion: TextView get() = requireView().findViewById(R.id.tvQuestion)
val Fragment.rvAnswers: RecyclerView get() = requireView().findViewById(R.id.rvAnswers)
