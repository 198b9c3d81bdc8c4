/*
 * Reports a passed email check by posting a SUCCESS result with code 0 and no message to the view
 * model's checkResult. The ErrorResponse body is never read.
 */
package app.signup.viewmodel;

import app.response.ErrorResponse;
import app.ui.image.Result;
import app.ui.image.Status;

import io.reactivex.functions.Consumer;

public final class EmailCheckSuccessConsumer<T> implements Consumer<ErrorResponse> {
    public final EmailCheckConsumer emailCheckConsumer;

    @Override
    public void accept(ErrorResponse response) {
        Integer code = 0;
        this.emailCheckConsumer.viewModel.checkResult.postValue(new Result<>(Status.SUCCESS, code, null));
    }

    public EmailCheckSuccessConsumer(EmailCheckConsumer emailCheckConsumer) {
        this.emailCheckConsumer = emailCheckConsumer;
    }
}
