package app.challenge.invite;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

/**
 * The invite failure is posted to the accept stream, not the invite stream, so observers of the
 * invite stream never see it.
 */
public final class InviteErrorConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        y.q.p acceptResult = this.viewModel.getAcceptResult();
        String message = this.viewModel.getErrorMessage(it);
        acceptResult.i(new Result<>(Status2.ERROR, null, message));
    }

    public InviteErrorConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
