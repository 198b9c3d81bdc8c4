/*
 * Receives the failure of a challenges request and posts an ERROR Result into the view model's
 * challenges LiveData. The Result carries the throwable's message and no data.
 */
package app.challenge;

import io.reactivex.functions.Consumer;

import app.ui.image.Result;
import app.ui.image.Status;

public final class ChallengesErrorConsumer<T>
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
        obj = (Throwable)obj;
        viewModel.getChallenges().postValue(new Result(Status.ERROR, null, ((Throwable) (obj)).getMessage()));
    }

    public final ChallengeViewModel viewModel;

    public ChallengesErrorConsumer(ChallengeViewModel challengeviewmodel)
    {
        viewModel = challengeviewmodel;
    }
}
