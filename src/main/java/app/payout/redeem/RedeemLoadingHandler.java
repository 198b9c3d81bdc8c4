/*
 * One-argument Kotlin function that RedeemStateObserver passes to Result.dispatch as its loading
 * handler. It ignores its argument and puts the observer's fragment into the loading state through
 * setLoading.
 */
package app.payout.redeem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedeemLoadingHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RedeemStateObserver observer;


    public RedeemLoadingHandler(RedeemStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    public Unit invoke(Object it) {
        PayPalRedeemFragment.setLoading(this.observer.fragment, true);
        return Unit.INSTANCE;
    }
}
