/*
 * Receives the list from a successful challenges request and posts it as a SUCCESS Result with no
 * message. postValue lets it be called from any thread.
 */
package app.challenge;

import io.reactivex.functions.Consumer;

import app.ui.image.Result;
import app.ui.image.Status;

import java.util.List;

public final class ChallengesLoadedConsumer<T>
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
        obj = (List)obj;
        viewModel.getChallenges().postValue(new Result(Status.SUCCESS, obj, null));
    }

    public final ChallengeViewModel viewModel;

    public ChallengesLoadedConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
