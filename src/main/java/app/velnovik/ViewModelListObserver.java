/*
 * Receives the loaded questions, stores them on the view model and then tells it they are loaded.
 */
package app.velnovik;

import io.reactivex.functions.Consumer;
import app.strings.decode.StringDecoder;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelListObserver<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public ViewModelListObserver(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    public final void accept(Object obj) {
        List list = (List) obj;
        LiveGameViewModel liveGameViewModel = this.viewModel;
        // A null list throws here, before the field or the callback is touched.
        Intrinsics.checkExpressionValueIsNotNull(list, StringDecoder.decode(-6123593809686L));
        // Set before onQuestionsLoaded runs, so the new list is in place during that call.
        liveGameViewModel.questions = list;
        this.viewModel.onQuestionsLoaded();
    }
}
