/*
 * On success, ignores the result and posts the Message captured at construction to the view
 * model's selectedPlayer, so observers receive that entry once the task succeeds.
 */
package app.velnovik;

import app.model.Message;

public final class TaskSuccessPublisher<TResult> implements c.h.a.e.l.e {
    public final Message $item;
    public final LiveGameViewModel viewModel;

    public TaskSuccessPublisher(LiveGameViewModel liveGameViewModel, Message message) {
        this.viewModel = liveGameViewModel;
        this.$item = message;
    }

    @Override // c.h.a.e.l.e
    public void a(Object result) {
        this.viewModel.selectedPlayer.postValue(this.$item);
    }
}
