/*
 * Error callback for an answer submission, bound to a QuestionFragment.AnswerObserver. It shows
 * the error message in the observer's fragment. When that fragment's host is a QuestionActivity,
 * it also switches the activity to the ERROR answer state.
 */
package app.challenge.question;

import androidx.fragment.app.FragmentActivity;

import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;

import app.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnswerErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final QuestionFragment.AnswerObserver holder;

    public AnswerErrorHandler(QuestionFragment.AnswerObserver observer) {
        super(1);
        this.holder = observer;
    }

    @Override
    public Unit invoke(String message) {
        // The message must be non-null; null is rejected with an exception before anything is
        // shown.
        if (message == null) {
            c0.p.c.h.e("it");
            throw null;
        }
        BaseFragment baseFragment = this.holder.fragment;
        baseFragment.showError(message);
        FragmentActivity fragmentActivity = this.holder.fragment.getActivity();
        // The cast gives null when getActivity() returns null or the host is another activity, so
        // the state update is then skipped.
        QuestionActivity questionActivity = (QuestionActivity) (fragmentActivity instanceof QuestionActivity ? fragmentActivity : null);
        if (questionActivity != null) {
            questionActivity.showAnswerState(QuestionActivity.AnswerState.ERROR);
        }
        return Unit.INSTANCE;
    }
}
