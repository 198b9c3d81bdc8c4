/*
 * Handles the ErrorResponse from the accept-start call. It calls a on the FirebaseAnalytics
 * instance with "challenge_accepted_start" and no bundle, then posts a success Result whose data
 * is false to the accept result LiveData.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

public final class AcceptStartConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        ErrorResponse it = (ErrorResponse)o;
        FirebaseAnalytics.getInstance(this.viewModel.getApplication()).a("challenge_accepted_start", null);
        MutableLiveData acceptResult = this.viewModel.getAcceptResult();
        // AcceptSuccessConsumer posts true to this same LiveData, so the Boolean is what tells the
        // two success paths apart.
        Boolean started = Boolean.FALSE;
        acceptResult.postValue(new Result<>(Status2.SUCCESS, started, null));
    }

    public AcceptStartConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
