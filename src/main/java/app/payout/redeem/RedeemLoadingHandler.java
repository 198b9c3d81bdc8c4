package app.payout.redeem;

import kotlin.Unit;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

/**
 * Loading branch: shows the progress bar and ignores the payload.
 */
public final class RedeemLoadingHandler extends Lambda implements l<Object, Unit> {
    public final RedeemStateObserver observer;


    public RedeemLoadingHandler(RedeemStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    public Unit c(Object it) {
        PayPalRedeemFragment.setLoading(this.observer.fragment, true);
        return Unit.INSTANCE;
    }
}
