// The view accessors that kotlin-android-extensions would generate for layout
// fragment_trivia (its compiler plugin does not run here).
package kotlinx.android.synthetic.main.fragment_trivia

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.winquikapp.R

/**
 * Typed lookups of the fragment_trivia views, each read a new findViewById on requireView(), so
 * they throw IllegalStateException while the fragment has no view. The ids come in numbered slots.
 * None of the accessors is indexed, so code that picks a slot by number has to spell out the
 * matching accessor.
 */
val Fragment.flQuestion1: FrameLayout get() = requireView().findViewById(R.id.flQuestion1)
val Fragment.progressQuestion1: ProgressBar get() = requireView().findViewById(R.id.progressQuestion1)
val Fragment.tvAnswer1Bis: TextView get() = requireView().findViewById(R.id.tvAnswer1Bis)
val Fragment.tvUsersAnswered1: TextView get() = requireView().findViewById(R.id.tvUsersAnswered1)
val Fragment.flQuestion2: FrameLayout get() = requireView().findViewById(R.id.flQuestion2)
val Fragment.progressQuestion2: ProgressBar get() = requireView().findViewById(R.id.progressQuestion2)
val Fragment.tvAnswer2Bis: TextView get() = requireView().findViewById(R.id.tvAnswer2Bis)
val Fragment.tvUsersAnswered2: TextView get() = requireView().findViewById(R.id.tvUsersAnswered2)
/**
 * For slot n the four views are flQuestionn, progressQuestionn, tvAnswernBis and tvUsersAnsweredn.
 * Slot 3, for example, is flQuestion3, progressQuestion3, tvAnswer3Bis and tvUsersAnswered3.
 */
val Fragment.flQuestion3: FrameLayout get() = requireView().findViewById(R.id.flQuestion3)
val Fragment.progressQuestion3: ProgressBar get() = requireView().findViewById(R.id.progressQuestion3)
val Fragment.tvAnswer3Bis: TextView get() = requireView().findViewById(R.id.tvAnswer3Bis)
val Fragment.tvUsersAnswered3: TextView get() = requireView().findViewById(R.id.tvUsersAnswered3)
val Fragment.flQuestion4: FrameLayout get() = requireView().findViewById(R.id.flQuestion4)
val Fragment.progressQuestion4: ProgressBar get() = requireView().findViewById(R.id.progressQuestion4)
val Fragment.tvAnswer4Bis: TextView get() = requireView().findViewById(R.id.tvAnswer4Bis)
val Fragment.tvUsersAnswered4: TextView get() = requireView().findViewById(R.id.tvUsersAnswered4)
val Fragment.flQuestion5: FrameLayout get() = requireView().findViewById(R.id.flQuestion5)
val Fragment.progressQuestion5: ProgressBar get() = requireView().findViewById(R.id.progressQuestion5)
val Fragment.tvAnswer5Bis: TextView get() = requireView().findViewById(R.id.tvAnswer5Bis)
val Fragment.tvUsersAnswered5: TextView get() = requireView().findViewById(R.id.tvUsersAnswered5)
/**
 * A second numbered series starts here: questionNContainer with tvAnswerN. tvAnswerN is a
 * different TextView from tvAnswerNBis above.
 */
val Fragment.question1Container: FrameLayout get() = requireView().findViewById(R.id.question1Container)
val Fragment.tvAnswer1: TextView get() = requireView().findViewById(R.id.tvAnswer1)
val Fragment.question2Container: FrameLayout get() = requireView().findViewById(R.id.question2Container)
val Fragment.tvAnswer2: TextView get() = requireView().findViewById(R.id.tvAnswer2)
val Fragment.question3Container: FrameLayout get() = requireView().findViewById(R.id.question3Container)
val Fragment.tvAnswer3: TextView get() = requireView().findViewById(R.id.tvAnswer3)
val Fragment.question4Container: FrameLayout get() = requireView().findViewById(R.id.question4Container)
val Fragment.tvAnswer4: TextView get() = requireView().findViewById(R.id.tvAnswer4)
val Fragment.questio5Container: FrameLayout get() = requireView().findViewById(R.id.questio5Container)
/**
 * ivPicture and tvQuestion sit outside the numbered slots. tvQuestion shares its name with the
 * fragment_daily_dozen and fragment_question accessors, and all three read R.id.tvQuestion, so the
 * wrong import still finds the view when it is present.
 */
val Fragment.ivPicture: ImageView get() = requireView().findViewById(R.id.ivPicture)
val Fragment.tvQuestion: TextView get() = requireView().findViewById(R.id.tvQuestion)
