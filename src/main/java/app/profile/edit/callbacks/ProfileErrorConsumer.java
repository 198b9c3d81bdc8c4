/*
 * Error callback that turns a Throwable into text with ProfileViewModel.getErrorMessage. It posts
 * an ERROR Result on statusLiveData, the same LiveData that carries the view model's loading and
 * success states.
 */
package app.profile.edit.callbacks;

import app.ui.image.Result;
import app.ui.image.Status2;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

public final  class ProfileErrorConsumer<T> implements Consumer {
  public final  ProfileViewModel viewModel;


     public ProfileErrorConsumer(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final  void accept(Object error) {
        Throwable throwable = (Throwable)error;
        MutableLiveData liveData = viewModel.statusLiveData;
        String message = viewModel.getErrorMessage(throwable);
        liveData.postValue(new Result(Status2.ERROR, null, message));
    }
}
