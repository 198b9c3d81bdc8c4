/*
 * Success callback for the email-save request. It ignores the response and starts the redemption,
 * so redeem runs only after the new email has been accepted.
 */
package app.payout.redeem;

import io.reactivex.functions.Consumer;

public final class UserSavedConsumer<T> implements Consumer {
    public final RedeemViewModel viewModel;


    public UserSavedConsumer(RedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(final Object  response) {
        viewModel.redeem();
    }
}
