/*
 * Callback for the loaded answer statistics of a question, bound to a
 * QuestionFragment.AnswerObserver. It checks whether the fragment's selected answer is marked
 * correct. If so, it shows the per-answer percentages in rvAnswers and sets the CORRECT state;
 * otherwise it sets INCORRECT. Either way it posts a ChallengeStepRunnable to a new Handler to run
 * 2000 ms later, built with 0 for the correct branch and 1 for the incorrect one, and with this
 * handler passed along.
 */
package app.challenge.question;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;
import com.winquikapp.R;

import app.challenge.AnswerPercentageAdapter;
import app.model.QuizOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ChallengeStepRunnable;

public final class AnswersLoadedHandler extends Lambda<Unit> implements Function1<List<? extends QuizOption>, Unit> {
    public final QuestionFragment.AnswerObserver holder;

    public AnswersLoadedHandler(QuestionFragment.AnswerObserver observer) {
        super(1);
        this.holder = observer;
    }

    @Override
    public Unit invoke(List<? extends QuizOption> answers) {
        // The answers list must be non-null; null is rejected with an exception.
        if (answers == null) {
            c0.p.c.h.e("answers");
            throw null;
        }
        QuizOption selectedAnswer = this.holder.fragment.selectedAnswer;
        String isCorrect;
        Handler handler;
        ChallengeStepRunnable feedback;
        // The correctness flag is a string: Boolean.parseBoolean accepts "true" in any letter
        // case. Anything else counts as incorrect, including no selected answer or a null flag.
        if (selectedAnswer != null && (isCorrect = selectedAnswer.getIsCorrect()) != null && Boolean.parseBoolean(isCorrect)) {
            RecyclerView recyclerView = (RecyclerView) this.holder.fragment.findCachedViewById(R.id.rvAnswers);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAnswers");
            // A new AnswerPercentageAdapter replaces whatever adapter rvAnswers had; the cast only
            // changes the wildcard list type.
            recyclerView.setAdapter(new AnswerPercentageAdapter((List<QuizOption>) answers));
            RecyclerView recyclerView2 = (RecyclerView) this.holder.fragment.findCachedViewById(R.id.rvAnswers);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvAnswers");
            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
            if (adapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            adapter.notifyDataSetChanged();
            FragmentActivity fragmentActivity = this.holder.fragment.getActivity();
            QuestionActivity questionActivity = (QuestionActivity) (fragmentActivity instanceof QuestionActivity ? fragmentActivity : null);
            if (questionActivity != null) {
                questionActivity.showAnswerState(QuestionActivity.AnswerState.CORRECT);
            }
            // new Handler() binds to the calling thread's Looper, so the step later runs on that
            // same thread.
            handler = new Handler();
            feedback = new ChallengeStepRunnable(0, this);
        } else {
            FragmentActivity fragmentActivity = this.holder.fragment.getActivity();
            QuestionActivity questionActivity = (QuestionActivity) (fragmentActivity instanceof QuestionActivity ? fragmentActivity : null);
            if (questionActivity != null) {
                questionActivity.showAnswerState(QuestionActivity.AnswerState.INCORRECT);
            }
            handler = new Handler();
            feedback = new ChallengeStepRunnable(1, this);
        }
        handler.postDelayed(feedback, 2000L);
        return Unit.INSTANCE;
    }
}
