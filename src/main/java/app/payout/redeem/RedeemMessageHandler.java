/*
 * Message handler that RedeemStateObserver gives to Result.dispatch. It takes the fragment out of
 * the loading state and shows the text with showMessage. A null text is rejected through h.e
 * before any UI change.
 */
package app.payout.redeem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

public final class RedeemMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
   public final RedeemStateObserver observer;

    public RedeemMessageHandler(RedeemStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    public Unit invoke(String it) {
        if (it == null) {
            h.e("it");
            throw null;
        } else {
            PayPalRedeemFragment.setLoading(this.observer.fragment, false);
            this.observer.fragment.showMessage(it);
            return Unit.INSTANCE;
        }
    }
}
