/*
 * Failure callback for the email-save request in PayPalRedeemFragment. It turns the Throwable into
 * text with the view model's getErrorMessage and posts an ERROR Result to the result LiveData,
 * which RedeemStateObserver dispatches.
 */
package app.payout.redeem;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final class RedeemErrorConsumer<T> implements Consumer {
    public final RedeemViewModel viewModel;


    public RedeemErrorConsumer(RedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(final Object  error) {
        Throwable throwable = (Throwable)error;
        MutableLiveData liveData = viewModel.getResultLive();
        String message = viewModel.getErrorMessage(throwable);
        liveData.postValue(new Result(Status2.ERROR, null, message));
    }
}
