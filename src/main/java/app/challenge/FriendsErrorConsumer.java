/*
 * Posts an ERROR Result into the view model's friends LiveData when the friends request fails. The
 * Result carries the throwable's message and no data.
 */
package app.challenge;

import io.reactivex.functions.Consumer;

import app.ui.image.Result;
import app.ui.image.Status;

public final class FriendsErrorConsumer<T>
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
        obj = (Throwable)obj;
        viewModel.getFriends().postValue(new Result(Status.ERROR, null, ((Throwable) (obj)).getMessage()));
    }

    public final ChallengeViewModel viewModel;

    public FriendsErrorConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
