/*
 * One-argument callback bound to a LiveGameActivity.LoadHandler. For a non-null string it calls
 * the activity's getScreenIntent and then hides the progress bar view, returning Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final LiveGameActivity.LoadHandler handler;

    public ErrorMessageHandler(LiveGameActivity.LoadHandler loadHandler) {
        super(1);
        this.handler = loadHandler;
    }

    @Override // Function1
    public Unit invoke(String str) {
        // The string's content is never read; only whether it is null matters, and a null argument
        // ends in an exception instead of returning.
        if (str != null) {
            this.handler.activity.getScreenIntent();
            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) this.handler.activity.getCachedView(R.id.progressbar);
            Intrinsics.checkExpressionValueIsNotNull(aVLoadingIndicatorView, "progressbar");
            ApiInterface.Views.hide(aVLoadingIndicatorView);
            return Unit.INSTANCE;
        }
        h.e("it");
        throw null;
    }
}
