/*
 * Posts a SUCCESS Result wrapping the received VersionResponse to the view model's jackpot
 * LiveData, where DailyErrorConsumer posts errors.
 */
package app.home;

import app.response.VersionResponse;

import app.ui.image.Result;
import app.ui.image.Status;
import app.response.ErrorResponse;
import io.reactivex.functions.Consumer;

public final class SuccessConsumer<T> implements Consumer {

    public final HomeViewModel viewModel;

    public SuccessConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        VersionResponse errorResponse = (VersionResponse) obj;

        this.viewModel.jackpot.postValue(new Result<>(Status.SUCCESS, errorResponse, null));
    }
}
