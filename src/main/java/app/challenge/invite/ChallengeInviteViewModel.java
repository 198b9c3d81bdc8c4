/*
 * Holds the LiveData the challenge invite screen works with: a Result of a Category list under the
 * name friends, Boolean Results for accepting and inviting, and a UserResponse Result for the
 * challenge. Each is a Kotlin Lazy, so its MutableLiveData is built on the first getter call and
 * the same instance is returned after that. The consumers in this package post through the
 * getters, so a poster and any observer share one instance per view model.
 */
package app.challenge.invite;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;

import app.model.Category;
import app.response.UserResponse;
import app.base.AuthViewModel;
import app.ui.image.Result;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeInviteViewModel extends AuthViewModel {
    /**
     * Holds a Result of a Category list and is built by FriendListLiveDataSupplier.
     */
    public final Lazy friends;
    public final Lazy acceptResult;
    public final Lazy inviteResult;
    public final Lazy challenge;

    public final MutableLiveData<Result<Boolean>> getInviteResult() {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still get a single
        // instance.
        return (MutableLiveData)this.inviteResult.getValue();
    }

    public final MutableLiveData<Result<List<Category>>> getFriends() {
        return (MutableLiveData)this.friends.getValue();
    }

    public final MutableLiveData<Result<Boolean>> getAcceptResult() {
        return (MutableLiveData)this.acceptResult.getValue();
    }

    public final MutableLiveData<Result<UserResponse>> getChallenge() {
        return (MutableLiveData)this.challenge.getValue();
    }

    public ChallengeInviteViewModel(Application application) {
        super(application);
        this.friends = LazyKt.lazy(ChallengeInviteViewModel.FriendListLiveDataSupplier.INSTANCE);
        this.acceptResult = LazyKt.lazy(ChallengeInviteViewModel.BooleanLiveDataSupplier.SECOND);
        this.inviteResult = LazyKt.lazy(ChallengeInviteViewModel.BooleanLiveDataSupplier.FIRST);
        this.challenge = LazyKt.lazy(ChallengeInviteViewModel.ChallengeLiveDataSupplier.INSTANCE);
    }

    // Index 0 backs the invite result, index 1 the accept result
    public static final class BooleanLiveDataSupplier extends Lambda<MutableLiveData<Result<? extends Boolean>>> implements Function0<MutableLiveData<Result<? extends Boolean>>> {
        public static final ChallengeInviteViewModel.BooleanLiveDataSupplier FIRST = new ChallengeInviteViewModel.BooleanLiveDataSupplier(0);
        public static final ChallengeInviteViewModel.BooleanLiveDataSupplier SECOND = new ChallengeInviteViewModel.BooleanLiveDataSupplier(1);
        /**
         * Only 0 and 1 are ever created; any other value makes invoke throw a NullPointerException
         * through throw null.
         */
        public final int kind;

        @Override
        public final MutableLiveData<Result<? extends Boolean>> invoke() {
            // Both branches return a fresh, empty MutableLiveData, so kind only decides which
            // singleton is passed, not what gets built.
            switch(this.kind) {
                case 0:
                    return new MutableLiveData<>();
                case 1:
                    return new MutableLiveData<>();
                default:
                    throw null;
            }
        }

        public BooleanLiveDataSupplier(int kind) {
            // super(0) declares the Lambda's arity, meaning invoke takes no arguments.
            super(0);
            this.kind = kind;
        }
    }

    public static final class FriendListLiveDataSupplier extends Lambda<MutableLiveData<Result<? extends List<? extends Category>>>> implements Function0<MutableLiveData<Result<? extends List<? extends Category>>>> {
        /**
         * The supplier holds no state, so one shared instance serves every view model.
         */
        public static final ChallengeInviteViewModel.FriendListLiveDataSupplier INSTANCE = new ChallengeInviteViewModel.FriendListLiveDataSupplier();

        @Override
        public MutableLiveData<Result<? extends List<? extends Category>>> invoke() {
            return new MutableLiveData<>();
        }

        public FriendListLiveDataSupplier() {
            super(0);
        }
    }

    public static final class ChallengeLiveDataSupplier extends Lambda<MutableLiveData<Result<? extends UserResponse>>> implements Function0<MutableLiveData<Result<? extends UserResponse>>> {
        public static final ChallengeInviteViewModel.ChallengeLiveDataSupplier INSTANCE = new ChallengeInviteViewModel.ChallengeLiveDataSupplier();

        @Override
        public MutableLiveData<Result<? extends UserResponse>> invoke() {
            return new MutableLiveData<>();
        }

        public ChallengeLiveDataSupplier() {
            super(0);
        }
    }
}
