/*
 * Callback that, given a chat message, opens a ReportUserDialog for the message's user name on the
 * activity's support fragment manager under the tag "Report Dialog". The dialog is handed a
 * SubmitReportAction bound to this action and the message, which carries the activity and the
 * reported user into the submit step.
 */
package app.chat.ui;

import app.model.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;

public final class ReportMessageAction extends Lambda<Unit> implements Function1<Message, Unit> {
    public final LiveGameActivity activity;

    public ReportMessageAction(LiveGameActivity liveGameActivity) {
        super(1);
        this.activity = liveGameActivity;
    }

    @Override // Function1
    public Unit invoke(Message message) {
        // A null message ends in an exception, and no dialog is shown.
        if (message != null) {
            ReportUserDialog reportUserDialog = new ReportUserDialog(message.getUserName(), new SubmitReportAction(this, message));
            reportUserDialog.show(this.activity.getSupportFragmentManager(), "Report Dialog");
            return Unit.INSTANCE;
        }
        h.e("message");
        throw null;
    }
}
