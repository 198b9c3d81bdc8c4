/*
 * Posts each received list to the view model's gamesData as a SUCCESS Result with no message; a
 * null list is posted as it is, with no check.
 */
package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultConsumer<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public ListResultConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        List list = (List) obj;
        this.viewModel.gamesData.postValue(new Result<>(Status2.SUCCESS, list, null));
    }
}
