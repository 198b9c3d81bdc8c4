package app.challenge.invite;

import java.util.List;

import app.ui.image.Result;
import app.ui.image.Status2;

/**
 * Posts the loaded list to the friends stream as-is, even when it is empty.
 */
public final class FriendsLoadedConsumer<T> implements a0.e.q.b {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void a(Object o) {
        List it = (List)o;
        this.viewModel.getFriends().i(new Result<>(Status2.SUCCESS, it, null));
    }

    public FriendsLoadedConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
