/*
 * Posts a success Result with data true to the accept result LiveData when the accept call emits.
 * The ErrorResponse it receives is cast but never read, so its content does not change the
 * outcome.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class AcceptSuccessConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        ErrorResponse it = (ErrorResponse)o;
        MutableLiveData acceptResult = this.viewModel.getAcceptResult();
        Boolean accepted = Boolean.TRUE;
        acceptResult.postValue(new Result<>(Status2.SUCCESS, accepted, null));
    }

    public AcceptSuccessConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
