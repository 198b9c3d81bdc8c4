/*
 * Success callback for the invite request: whatever ErrorResponse arrives, it posts a SUCCESS
 * Result to the view model's invite result LiveData, with Boolean.FALSE as data and no message.
 */
package app.challenge.invite;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class ChallengeSuccessConsumer<T> implements Consumer<ErrorResponse> {
    public final ChallengeInviteViewModel viewModel;

    public ChallengeSuccessConsumer(ChallengeInviteViewModel challengeInviteViewModel) {
        this.viewModel = challengeInviteViewModel;
    }

    @Override
    public void accept(ErrorResponse errorResponse) {
        this.viewModel.getInviteResult().postValue(new Result(Status.SUCCESS, Boolean.FALSE, null));
    }
}
