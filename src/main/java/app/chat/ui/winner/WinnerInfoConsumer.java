/*
 * Callback that copies the total question count and prize list from a QuestionAndPrizesResult onto
 * its WinnerActivity's fields, replacing any earlier values.
 */
package app.chat.ui.winner;

import app.response.QuestionAndPrizesResult;

import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WinnerInfoConsumer extends Lambda implements Function1 {

    public final WinnerActivity activity;

    public WinnerInfoConsumer(WinnerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        QuestionAndPrizesResult it = (QuestionAndPrizesResult) o;
        // A null result ends the call with an exception and leaves both fields unchanged.
        if (it == null) {
            c0.p.c.h.e("it");
            throw null;
        } else {
            activity.questionCount = it.totalQuestions;
            activity.prizes = it.prizes;
            return Unit.INSTANCE;
        }
    }
}
