package app.payout.redeem;

/**
 * After the PayPal email is saved, starts the redeem; the response is ignored.
 */
public final class UserSavedConsumer<T> implements a0.e.q.b {
    public final RedeemViewModel viewModel;


    public UserSavedConsumer(RedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(final Object  response) {
        viewModel.redeem();
    }
}
