/*
 * Reports a failed question load by posting an ERROR result with a fixed message to the view
 * model's questionsStatus.
 */
package app.velnovik;

import io.reactivex.functions.Consumer;
import app.strings.decode.StringDecoder;
import app.ui.image.Result;
import app.ui.image.Status2;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelErrorObserver<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public ViewModelErrorObserver(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    public final void accept(Object obj) {
        MutableLiveData questionsStatus = this.viewModel.questionsStatus;
        // The error itself is not read, so every failure gets the same message.
        String message = StringDecoder.decode(-6136478711574L);
        questionsStatus.postValue(new Result(Status2.ERROR, null, message));
    }
}
