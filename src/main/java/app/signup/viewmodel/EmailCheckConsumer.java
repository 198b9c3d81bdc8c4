/*
 * Ignores the incoming ErrorResponse and starts the email check for the stored address. The
 * success and error consumers it creates post the outcome to the view model's checkResult.
 */
package app.signup.viewmodel;

import app.remote.ApiClient;
import app.response.ErrorResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class EmailCheckConsumer<T> implements Consumer<ErrorResponse> {
    public final String email;
    public final SignUpViewModel viewModel;

    @Override
    public void accept(ErrorResponse response) {
        // The request is subscribed on the a0.e.s.a.b scheduler, and results are delivered on the
        // Android main thread.
        ApiClient.service.checkEmail(this.email).subscribeOn(a0.e.s.a.b).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmailCheckSuccessConsumer<>(this), new EmailCheckErrorConsumer<>(this));
    }

    public EmailCheckConsumer(SignUpViewModel viewModel, String email) {
        this.viewModel = viewModel;
        this.email = email;
    }
}
