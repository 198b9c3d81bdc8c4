/*
 * Callback for QuestionActivity that only clears the loading state. It never reads its argument,
 * so it can follow any result, including null.
 */
package app.challenge.question;

import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QuestionActivity activity;

    public HideLoadingAction(QuestionActivity questionActivity) {
        super(1);
        this.activity = questionActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        this.activity.setLoading(false);
        return Unit.INSTANCE;
    }
}
