/*
 * Posts the loaded friend list as a SUCCESS Result with no message into the friends LiveData.
 * FriendsObserver then picks either the placeholder or FriendsAdapter.
 */
package app.challenge;

import io.reactivex.functions.Consumer;

import app.ui.image.Result;
import app.ui.image.Status;

import java.util.List;

public final class FriendsLoadedConsumer<T>
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
        obj = (List)obj;
        viewModel.getFriends().postValue(new Result(Status.SUCCESS, obj, null));
    }

    public final ChallengeViewModel viewModel;

    public FriendsLoadedConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
