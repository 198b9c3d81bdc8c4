/*
 * Error handler that InviteStateObserver passes to Result.dispatch. Given the message String, it
 * makes the tvSendInvite button visible again, calls showProgress(false) on the activity and opens
 * an error dialog with the message, which leaves the button available again after the failure.
 */
package app.challenge.invite;

import com.google.android.material.button.MaterialButton;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteErrorHandler extends Lambda implements Function1 {
    public final InviteStateObserver owner;

    @Override
    public Object invoke(Object o) {
        String it = (String)o;
        MaterialButton sendButton = (MaterialButton)this.owner.activity.findCachedViewById(R.id.tvSendInvite);
        ApiInterface.ViewExtensions.show(sendButton);
        this.owner.activity.showProgress(false);
        BaseActivity.showErrorDialog(this.owner.activity, it, null, 2, null);
        return Unit.INSTANCE;
    }

    public InviteErrorHandler(InviteStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
