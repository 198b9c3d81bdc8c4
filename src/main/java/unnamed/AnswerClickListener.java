/*
 * Click listener for the True and False buttons of a SelviTor question. It searches the question's
 * answers for the option whose title matches the button, ignoring case. It then submits that
 * option through SelviTorFragment's companion, along with both answer frames from the fragment's
 * view, the tapped one first. Action 0 is the True button and action 1 the False button.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.selvitor.SelviTorFragment;
import app.model.Question;
import app.model.QuizOption;

import com.winquikapp.R;
import kotlin.text.StringsKt;

public final class AnswerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    public AnswerClickListener(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        // Holds the first matching option; it stays null when no answer matches, and then the tap
        // does nothing.
        Object quizOption = null;
        Iterable answers;
        if (i2 != 0) {
            if (i2 == 1) {
                answers = ((Question) this.item).getAnswers();
                if (answers != null) {
                    for (Object obj : answers) {
                        // Kotlin equals with ignoreCase set to true, so titles such as FALSE or
                        // false also match; the loop stops at the first hit.
                        if (StringsKt.equals(((QuizOption) obj).getTitle(), "False", true)) {
                            quizOption = obj;
                            break;
                        }
                    }
                    QuizOption falseOption = (QuizOption) quizOption;
                    if (falseOption != null) {
                        SelviTorFragment selviTorFragment = (SelviTorFragment) this.target;
                        FrameLayout frameLayout = (FrameLayout) selviTorFragment.requireView().findViewById(R.id.flFalse);
                        // The tapped frame goes first and the opposite one second, the reverse of
                        // the order in the True branch below.
                        FrameLayout frameLayout2 = (FrameLayout) ((SelviTorFragment) this.target).requireView().findViewById(R.id.flTrue);
                        SelviTorFragment.Companion.submitAnswer(selviTorFragment, falseOption, frameLayout, frameLayout2);
                    }
                }
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        answers = ((Question) this.item).getAnswers();
        if (answers != null) {
            for (Object obj : answers) {
                if (StringsKt.equals(((QuizOption) obj).getTitle(), "True", true)) {
                    quizOption = obj;
                    break;
                }
            }
            QuizOption trueOption = (QuizOption) quizOption;
            if (trueOption != null) {
                SelviTorFragment selviTorFragment2 = (SelviTorFragment) this.target;
                FrameLayout frameLayout3 = (FrameLayout) selviTorFragment2.requireView().findViewById(R.id.flTrue);
                FrameLayout frameLayout4 = (FrameLayout) ((SelviTorFragment) this.target).requireView().findViewById(R.id.flFalse);
                SelviTorFragment.Companion.submitAnswer(selviTorFragment2, trueOption, frameLayout3, frameLayout4);
            }
        }
    }
}
