package app.challenge;

import a0.e.q.b;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

/**
 * Publishes a loaded user as a SUCCESS result for the selected user holder.
 */
public final class UserLoadedConsumer<T>
    implements b
{

    @Override
    public void a(Object obj)
    {
        obj = (User)obj;
        viewModel.getSelectedUser().i(new Result(Status.SUCCESS, obj, null));
    }

    public final ChallengeViewModel viewModel;

    public UserLoadedConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
