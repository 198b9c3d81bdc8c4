package selvitor.result.ui;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.QuizAnswer;
import app.ui.image.Result;

import java.util.List;

import y.q.p;

/**
 * Holds the answer list state for the result screen as loading results with success or error
 * status.
 */
public final class SelviTorResultViewModel extends AuthViewModel {
    public final p<Result<List<QuizAnswer>>> results = new p<>();

    public SelviTorResultViewModel(Application application) {
        super(application);
    }
}
