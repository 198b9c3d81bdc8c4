/*
 * LiveData observer for the redeem result. Each change builds fresh success, message and loading
 * handlers bound to the same fragment and leaves Result.dispatch to choose which one runs.
 */
package app.payout.redeem;

import app.ui.image.Result;

import androidx.lifecycle.Observer;

public final class RedeemStateObserver<T> implements Observer<Result<Object>> {
    public final PayPalRedeemFragment fragment;

    public RedeemStateObserver(PayPalRedeemFragment fragment) {
        this.fragment = fragment;
    }

    public  void onChanged(Result<Object> result) {
        result.dispatch(new RedeemSuccessHandler(this), new RedeemMessageHandler(this), new RedeemLoadingHandler(this));
    }
}
