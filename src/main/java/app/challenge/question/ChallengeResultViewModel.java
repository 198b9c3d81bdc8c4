package app.challenge.question;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.Question;
import app.remote.request.DateModel;
import app.ui.image.Result;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import y.q.p;

/**
 * Holds the last server date plus separate live data for the question list and the submitted
 * result.
 */
public final class ChallengeResultViewModel extends AuthViewModel {
    public DateModel lastResponse;
    public final p<Result<List<Question>>> questionsLiveData = new p<>();
    public final p<Result<Object>> resultLiveData = new p<>();

    public ChallengeResultViewModel(Application application) {
        super(application);
        // Null application throws after the super call has already run.
        if (application == null) {
            c0.p.c.h.e("application");
            throw null;
        }
    }
}
