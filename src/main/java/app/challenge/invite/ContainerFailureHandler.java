/*
 * Given an error message String from Result.dispatch, with ContainerStateObserver as its owner, it
 * makes the llContainer layout visible, calls showProgress(false) on the activity and opens an
 * error dialog with the message. ContainerMessageHandler runs the same steps for
 * ChallengeStateObserver.
 */
package app.challenge.invite;

import android.widget.LinearLayout;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainerFailureHandler extends Lambda implements Function1 {
    public final ContainerStateObserver owner;

    @Override
    public Object invoke(Object o) {
        String it = (String)o;
        LinearLayout container = (LinearLayout)this.owner.activity.findCachedViewById(R.id.llContainer);
        ApiInterface.ViewExtensions.show(container);
        this.owner.activity.showProgress(false);
        BaseActivity.showErrorDialog(this.owner.activity, it, null, 2, null);
        return Unit.INSTANCE;
    }

    public ContainerFailureHandler(ContainerStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
