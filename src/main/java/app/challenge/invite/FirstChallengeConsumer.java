/*
 * Receives the challenge request's list and posts a Result to the view model's challenge LiveData.
 * For a list [a, b, c] the Result holds a, and b and c are dropped. The empty case passes null to
 * getErrorMessage, so that message depends on no Throwable.
 */
package app.challenge.invite;

import androidx.lifecycle.MutableLiveData;
import java.util.List;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

/**
 * Only the first element is posted, and an empty list posts the default error.
 */
public final class FirstChallengeConsumer<T> implements Consumer {
    public final ChallengeInviteViewModel viewModel;

    @Override
    public void accept(Object o) {
        List it = (List)o;
        MutableLiveData challenge = this.viewModel.getChallenge();
        // A null list throws a NullPointerException here, before anything is posted.
        if (it.isEmpty()) {
            challenge.postValue(new Result<>(Status2.ERROR, null, this.viewModel.getErrorMessage(null)));
            return;
        }
        Object first = it.get(0);
        challenge.postValue(new Result<>(Status2.SUCCESS, first, null));
    }

    public FirstChallengeConsumer(ChallengeInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
