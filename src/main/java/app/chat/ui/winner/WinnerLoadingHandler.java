/*
 * Callback that turns on the refresh spinner of its WinnerActivity's refreshLayout each time it is
 * invoked.
 */
package app.chat.ui.winner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.response.QuestionAndPrizesResult;

import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;
import com.winquikapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WinnerLoadingHandler extends Lambda implements Function1 {

    public final WinnerActivity activity;

    public WinnerLoadingHandler(WinnerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast but never read, so any QuestionAndPrizesResult or null has the same
        // effect; an object of another type still throws ClassCastException at the cast.
        QuestionAndPrizesResult it = (QuestionAndPrizesResult) o;
        final SwipeRefreshLayout sldRefresh = (SwipeRefreshLayout)activity.getCachedView(R.id.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(sldRefresh, "refreshLayout");
        sldRefresh.setRefreshing(true);
        return Unit.INSTANCE;
    }
}
