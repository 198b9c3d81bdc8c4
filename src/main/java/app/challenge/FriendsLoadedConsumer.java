package app.challenge;

import a0.e.q.b;

import app.ui.image.Result;
import app.ui.image.Status;

import java.util.List;

/**
 * Publishes a loaded friend list as a SUCCESS result with no message.
 */
public final class FriendsLoadedConsumer<T>
    implements b
{

    @Override
    public void a(Object obj)
    {
        obj = (List)obj;
        viewModel.getFriends().i(new Result(Status.SUCCESS, obj, null));
    }

    public final ChallengeViewModel viewModel;

    public FriendsLoadedConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
