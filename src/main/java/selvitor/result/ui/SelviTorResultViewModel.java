/*
 * Holds the result screen's answer list as a LiveData of Result. ResultsSuccessCallback and
 * ResultsErrorCallback both post to it.
 */
package selvitor.result.ui;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.QuizAnswer;
import app.ui.image.Result;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class SelviTorResultViewModel extends AuthViewModel {
    /**
     * Holds no value until one of the callbacks posts.
     */
    public final MutableLiveData<Result<List<QuizAnswer>>> results = new MutableLiveData<>();

    public SelviTorResultViewModel(Application application) {
        super(application);
    }
}
