/*
 * View model that holds the challenge answer LiveData and a helper deriving a numeric code from
 * server time, user, category and challenge. getChallengeLiveData creates the LiveData lazily
 * through LiveDataFactory on first use, and Kotlin's lazy returns that same instance afterwards.
 * ChallengeListConsumer and ChallengeListErrorConsumer post into it.
 */
package app.challenge.question;

import android.app.Application;

import app.base.AuthViewModel;
import app.model.QuizOption;
import app.model.User;
import app.remote.request.DateModel;
import app.ui.image.Result;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class ChallengeViewModel extends AuthViewModel {
    public final Lazy liveData$delegate = LazyKt.lazy(LiveDataFactory.instance);

    public ChallengeViewModel(Application application) {
        super(application);
        if (application == null) {
            c0.p.c.h.e("application");
            throw null;
        }
    }

    /**
     * Example: day 5, month 3, challengeId 2, categoryId 4 and userId 100 give offset (5*24 + 2*27
     * + 5 + 3)*4 = 728. So t receives "828", and "100" is appended to what it returns. A parse
     * failure or a null user id ends in an exception, and int overflow wraps without error.
     */
    public final String buildCode(DateModel dateModel, User user, int categoryId, int challengeId) {
        try {
            Date parse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateModel.getDate());
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "currentCalendar");
            instance.setTime(parse);
            // Calendar field 5 is DAY_OF_MONTH and field 2 is the zero-based MONTH, hence the +1.
            int day = instance.get(5);
            int month = instance.get(2) + 1;
            Integer userId = user.getId();
            int offset = (day * 24 + (challengeId * 27 + day + month)) * categoryId;
            if (userId != null) {
                return c.b.b.a.a.t(String.valueOf(userId.intValue() + offset)).append(String.valueOf(userId.intValue())).toString();
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final MutableLiveData<Result<List<QuizOption>>> getChallengeLiveData() {
        return (MutableLiveData) this.liveData$delegate.getValue();
    }

    // Rethrows the caught exception unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
