/*
 * Callback for QuestionActivity that clears the loading state when it is given a string, such as
 * an error message.
 */
package app.challenge.question;

import com.dalvinor.winquik.ui.main.challenge.question.QuestionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingOnString extends Lambda<Unit> implements Function1<String, Unit> {
    public final QuestionActivity activity;

    public HideLoadingOnString(QuestionActivity questionActivity) {
        super(1);
        this.activity = questionActivity;
    }

    @Override
    public Unit invoke(String str) {
        // Unlike HideLoadingAction, this rejects a null string with an exception, and the loading
        // state then stays on.
        if (str == null) {
            c0.p.c.h.e("it");
            throw null;
        } else {
            this.activity.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
