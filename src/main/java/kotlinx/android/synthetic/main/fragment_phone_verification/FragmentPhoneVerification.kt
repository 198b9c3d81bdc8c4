// The view accessors that kotlin-android-extensions would generate for layout
// fragment_phone_verification (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_phone_verification

import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.hbb20.CountryCodePicker
import com.winquikapp.R

/**
 * Typed lookups of the fragment_phone_verification views via requireView on each read, so they
 * throw before the view exists or after it is gone. ccp is the CountryCodePicker library's widget.
 */
val Fragment.ccp: CountryCodePicker get() = requireView().findViewById(R.id.ccp)
val Fragment.etPhoneNumber: EditText get() = requireView().findViewById(R.id.etPhoneNumber)
val Fragment.btnNext: MaterialButton get() = requireView().findViewById(R.id.btnNext)
val Fragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
