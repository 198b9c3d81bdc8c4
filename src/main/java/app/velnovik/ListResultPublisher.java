/*
 * Unwraps an AnswerResponse and posts its answers list to gamesData as a SUCCESS Result, so
 * observers get the list rather than the whole response.
 */
package app.velnovik;

import androidx.lifecycle.MutableLiveData;
import app.response.AnswerResponse;
import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ListResultPublisher<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public ListResultPublisher(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        AnswerResponse answerResponse = (AnswerResponse) obj;
        MutableLiveData gamesData = this.viewModel.gamesData;
        ArrayList items = answerResponse.getAnswers();
        // A null answers list throws NullPointerException and posts nothing; a null response
        // already fails at getAnswers.
        if (items != null) {
            gamesData.postValue(new Result<>(Status2.SUCCESS, items, null));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
