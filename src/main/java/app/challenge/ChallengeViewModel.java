/*
 * Holds three Result-wrapped LiveData streams for the challenge screens: the challenges list, the
 * friends list and a selected user. Each stream is created lazily, on the first call to its
 * getter, by a singleton factory lambda. Because of this, the observers and the request consumers
 * that call the same getter share one MutableLiveData per view model.
 */
package app.challenge;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.model.Challenge;
import app.model.User;
import app.ui.image.Result;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeViewModel extends AuthViewModel
{
    /**
     * Factory for the lazy challenges field. The lazy delegate invokes it at most once per view
     * model and keeps the instance it returns.
     */
    public static final class ChallengesSource extends Lambda
        implements Function0
    {
        public static final ChallengesSource INSTANCE = new ChallengesSource();

        @Override
        public Object invoke()
        {
            return new MutableLiveData<>();
        }

        public ChallengesSource()
        {
            super(0);
        }
    }

    public static final class FriendsSource extends Lambda
        implements Function0
    {

        @Override
        public Object invoke()
        {
            return new MutableLiveData<>();
        }

        public static final FriendsSource INSTANCE;

        static 
        {
            INSTANCE = new FriendsSource();
        }

        public FriendsSource()
        {
            super(0);
        }
    }

    public static final class SelectedUserSource extends Lambda
        implements Function0
    {

        @Override
        public Object invoke()
        {
            return new MutableLiveData<>();
        }

        public static final SelectedUserSource INSTANCE;

        static 
        {
            INSTANCE = new SelectedUserSource();
        }

        public SelectedUserSource()
        {
            super(0);
        }
    }

    public ChallengeViewModel(Application application)
    {
        super(application);
        // A null application ends with an exception, although super has already received it by
        // that point.
        if(application == null)
        {
            c0.p.c.h.e("application");
            throw null;
        }
    }

    public final MutableLiveData<Result<List<Challenge>>> getChallenges()
    {
        return (MutableLiveData)challenges.getValue();
    }

    public final MutableLiveData<Result<List<User>>> getFriends()
    {
        return (MutableLiveData)friends.getValue();
    }

    public final MutableLiveData<Result<User>> getSelectedUser()
    {
        return (MutableLiveData)selectedUser.getValue();
    }

    /**
     * Each getter casts the lazy value back to MutableLiveData, and the first access creates it.
     * For example, the list fragment's observer and ChallengesLoadedConsumer both call
     * getChallenges() and get the same instance.
     */
    public final Lazy challenges = LazyKt.lazy(ChallengesSource.INSTANCE);
    public final Lazy friends = LazyKt.lazy(FriendsSource.INSTANCE);
    public final Lazy selectedUser = LazyKt.lazy(SelectedUserSource.INSTANCE);

}
