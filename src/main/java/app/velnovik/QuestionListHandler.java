/*
 * Takes the first GameDetails from a received list, stores it as the view model's game, and enters
 * that game with false as the first argument.
 */
package app.velnovik;

import app.response.GameDetails;
import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionListHandler<T> implements Consumer {
    public final LiveGameViewModel viewModel;

    public QuestionListHandler(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // Consumer
    public void accept(Object obj) {
        List list = (List) obj;
        Intrinsics.checkExpressionValueIsNotNull(list, a0.c.b.a.a(-6162248515350L));
        // An empty list makes first throw NoSuchElementException, so game stays unchanged and
        // enterGame is not called.
        this.viewModel.game = (GameDetails) CollectionsKt.first(list);
        LiveGameViewModel liveGameViewModel = this.viewModel;
        liveGameViewModel.enterGame(false, liveGameViewModel.getGame().getGame());
    }
}
