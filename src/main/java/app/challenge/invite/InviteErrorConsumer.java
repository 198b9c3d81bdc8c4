package app.challenge.invite;

import app.ui.image.Result;
import app.ui.image.Status2;

/**
 * The invite failure is posted to the accept stream, not the invite stream, so observers of the
 * invite stream never see it.
 */
public final class InviteErrorConsumer<T> implements a0.e.q.b {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void a(Object o) {
        Throwable it = (Throwable)o;
        y.q.p acceptResult = this.viewModel.getAcceptResult();
        String message = this.viewModel.getErrorMessage(it);
        acceptResult.i(new Result<>(Status2.ERROR, null, message));
    }

    public InviteErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
