package app.payout.redeem;

import app.ui.image.Result;

import y.q.q;

/**
 * Routes each result to the success, message and loading handlers above.
 */
public final class RedeemStateObserver<T> implements q<Result<Object>> {
    public final PayPalRedeemFragment fragment;

    public RedeemStateObserver(PayPalRedeemFragment fragment) {
        this.fragment = fragment;
    }

    public  void a(Result<Object> result) {
        result.dispatch(new RedeemSuccessHandler(this), new RedeemMessageHandler(this), new RedeemLoadingHandler(this));
    }
}
