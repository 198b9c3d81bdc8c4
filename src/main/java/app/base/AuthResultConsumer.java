/*
 * Posts each user profile a request emits into the view model's auth-result LiveData. postValue
 * works from any thread and delivers to observers on the main thread.
 */
package app.base;

import app.model.User;

import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final class AuthResultConsumer<T> implements Consumer<User> {
    public final AuthViewModel viewModel;

    public AuthResultConsumer(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final void accept(User user) {
        ((MutableLiveData) this.viewModel.authResult$delegate.getValue()).postValue(user);
    }
}
