/*
 * Posts a loaded user as a SUCCESS Result with no message into the view model's selectedUser
 * LiveData, where observers of the selected user receive it.
 */
package app.challenge;

import io.reactivex.functions.Consumer;

import app.model.User;
import app.ui.image.Result;
import app.ui.image.Status;

public final class UserLoadedConsumer<T>
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
        obj = (User)obj;
        viewModel.getSelectedUser().postValue(new Result(Status.SUCCESS, obj, null));
    }

    public final ChallengeViewModel viewModel;

    public UserLoadedConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
