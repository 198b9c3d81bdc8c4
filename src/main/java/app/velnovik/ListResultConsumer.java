package app.velnovik;

import app.ui.image.Result;
import app.ui.image.Status2;

import java.util.List;

/**
 * Publishes a loaded list as a SUCCESS result.
 */
public final class ListResultConsumer<T> implements a0.e.q.b {
    public final LiveGameViewModel viewModel;

    public ListResultConsumer(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // a0.e.q.b
    public void a(Object obj) {
        List list = (List) obj;
        this.viewModel.gamesData.i(new Result<>(Status2.SUCCESS, list, null));
    }
}
