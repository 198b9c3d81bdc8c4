/*
 * Callback bound to a QuestionFragment.AnswerObserver that switches the hosting QuestionActivity
 * to the LOADING answer state; it never reads the list passed in.
 */
package app.challenge.question;

import androidx.fragment.app.FragmentActivity;

import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;

import app.model.QuizOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateHandler extends Lambda<Unit> implements Function1<List<? extends QuizOption>, Unit> {
    public final QuestionFragment.AnswerObserver holder;

    public LoadingStateHandler(QuestionFragment.AnswerObserver observer) {
        super(1);
        this.holder = observer;
    }

    @Override
    public Unit invoke(List<? extends QuizOption> list) {
        FragmentActivity fragmentActivity = this.holder.fragment.getActivity();
        // If the fragment has no activity, or its host is another activity, the cast gives null
        // and nothing happens.
        QuestionActivity questionActivity = (QuestionActivity) (!(fragmentActivity instanceof QuestionActivity) ? null : fragmentActivity);
        if (questionActivity != null) {
            questionActivity.showAnswerState(QuestionActivity.AnswerState.LOADING);
        }
        return Unit.INSTANCE;
    }
}
