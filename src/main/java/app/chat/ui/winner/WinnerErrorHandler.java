/*
 * Callback taking an error message for the winner screen: it stops the spinner on the activity's
 * refreshLayout and shows the message through BaseActivity.showErrorDialog. Each instance is bound
 * to one WinnerActivity and reaches its views through getCachedView.
 */
package app.chat.ui.winner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;
import com.winquikapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WinnerErrorHandler extends Lambda implements Function1 {

    public final WinnerActivity activity;

    public WinnerErrorHandler(WinnerActivity activity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // A null message ends the call with an exception, so in that case the spinner stays on.
        if (it == null) {
            c0.p.c.h.e("it");
            throw null;
        } else {
            final SwipeRefreshLayout sldRefresh = (SwipeRefreshLayout)activity.getCachedView(R.id.refreshLayout);
            Intrinsics.checkExpressionValueIsNotNull(sldRefresh, "refreshLayout");
            sldRefresh.setRefreshing(false);
            BaseActivity.showErrorDialog((BaseActivity)activity, it, (Function0)null, 2, (Object)null);
            return Unit.INSTANCE;
        }
    }
}
