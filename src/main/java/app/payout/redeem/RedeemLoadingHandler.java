package app.payout.redeem;

import c0.k;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

/**
 * Loading branch: shows the progress bar and ignores the payload.
 */
public final class RedeemLoadingHandler extends Lambda implements l<Object, k> {
    public final RedeemStateObserver observer;


    public RedeemLoadingHandler(RedeemStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    public k c(Object it) {
        PayPalRedeemFragment.setLoading(this.observer.fragment, true);
        return k.a;
    }
}
