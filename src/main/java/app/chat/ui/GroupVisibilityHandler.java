/*
 * One-argument callback for a list of LiveGameWinner. It shows the background group and the
 * progress bar on the activity held by its LoadHandler. The list is never read, so an empty list
 * or null has the same effect.
 */
package app.chat.ui;

import androidx.constraintlayout.widget.Group;

import app.model.LiveGameWinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.winquikapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GroupVisibilityHandler extends Lambda<Unit> implements Function1<List<? extends LiveGameWinner>, Unit> {
    public final LiveGameActivity.LoadHandler handler;

    public GroupVisibilityHandler(LiveGameActivity.LoadHandler loadHandler) {
        super(1);
        this.handler = loadHandler;
    }

    @Override // Function1
    public Unit invoke(List<? extends LiveGameWinner> list) {
        // Each view is fetched through getCachedView and null-checked before it is used. If the
        // group is missing, the call fails before anything is shown. If only the progress bar is
        // missing, the group has already been shown.
        Group group = (Group) this.handler.activity.getCachedView(R.id.groupBackground);
        Intrinsics.checkExpressionValueIsNotNull(group, "groupBackground");
        ApiInterface.Views.show(group);
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) this.handler.activity.getCachedView(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(aVLoadingIndicatorView, "progressbar");
        ApiInterface.Views.show(aVLoadingIndicatorView);
        return Unit.INSTANCE;
    }
}
