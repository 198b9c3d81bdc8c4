// The view accessors that kotlin-android-extensions would generate for layout
// fragment_code_verification (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_code_verification

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.winquikapp.R

/**
 * Typed lookups of the fragment_code_verification views, each read calling findViewById on
 * requireView(). Reading them before the fragment's view exists, or after it is destroyed, throws
 * IllegalStateException, and an absent id throws too.
 */
val Fragment.tvResend: TextView get() = requireView().findViewById(R.id.tvResend)
val Fragment.tvAvailable: TextView get() = requireView().findViewById(R.id.tvAvailable)
/**
 * etCode1 to etCode6 are six separate accessors with their own ids, so code that walks them has to
 * list all six; there is no indexed access.
 */
val Fragment.etCode1: EditText get() = requireView().findViewById(R.id.etCode1)
val Fragment.etCode2: EditText get() = requireView().findViewById(R.id.etCode2)
val Fragment.etCode3: EditText get() = requireView().findViewById(R.id.etCode3)
val Fragment.etCode4: EditText get() = requireView().findViewById(R.id.etCode4)
val Fragment.etCode5: EditText get() = requireView().findViewById(R.id.etCode5)
val Fragment.etCode6: EditText get() = requireView().findViewById(R.id.etCode6)
val Fragment.btnContinue: MaterialButton get() = requireView().findViewById(R.id.btnContinue)
val Fragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
