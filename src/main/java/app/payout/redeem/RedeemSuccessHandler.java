/*
 * Success handler that Result.dispatch runs when a redemption finishes. It ends the loading state,
 * shows the redeemed message, then zeroes the locally stored balance. The user is reloaded through
 * UserPrefs, its amount is set to "0.00" and saved back, the amount label is redrawn with 0.0, and
 * the hosting activity is finished. A null argument is rejected through h.e before anything
 * changes.
 */
package app.payout.redeem;

import android.app.Activity;
import android.widget.TextView;

import app.model.User;
import app.prefs.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemSuccessHandler extends Lambda<Unit> implements Function1<Object, Unit> {
   public final RedeemStateObserver observer;

    public RedeemSuccessHandler(RedeemStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    public Unit invoke(Object it) {
        if (it == null) {
            h.e("it");
            throw null;
        } else {
            PayPalRedeemFragment.setLoading(this.observer.fragment, false);
            this.observer.fragment.showMessage(this.observer.fragment.getString(R.string.your_money_redeemed));
            User user = (User)UserPrefs.loadUser(this.observer.fragment.getContext());
            // Without a stored user only the message appears; the balance label keeps its value
            // and the activity stays open.
            if (user != null) {
                user.setAmount("0.00");
                UserPrefs.saveUser(this.observer.fragment.getContext(), user);
                TextView tvAmount = (TextView)this.observer.fragment.findCachedView(com.winquikapp.R.id.tvAmount);
                Intrinsics.checkExpressionValueIsNotNull(tvAmount, "tvAmount");
                tvAmount.setText((CharSequence)this.observer.fragment.getString(R.string.money_prize, 0.0));
                Activity activity = this.observer.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }

            return Unit.INSTANCE;
        }
    }
}
