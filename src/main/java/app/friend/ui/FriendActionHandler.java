/*
 * Acts on one friend entry, choosing a branch by action code and by the list type in the
 * fragment's view model. Code 1 passes the entry to deleteFriend on the Friends and Pending lists.
 * Code 0 opens the challenge invite screen on the Friends list, sends a friendship status update
 * on the Pending list and a friend request on the Invite list. Both requests carry the token of
 * the user stored as JSON in shared preferences, report on the main thread to consumers built on
 * the view model and leave their observer in its disposable field.
 */
package app.friend.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.UpdateFriendshipRequest;
import app.response.UserResponse;

import com.google.gson.Gson;
import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import a0.e.s.Schedulers;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendActionHandler extends Lambda<Unit> implements Function1<UserResponse, Unit> {
    /**
     * Selects the branch in invoke: 0 or 1; any other value ends in a throw before the friend is
     * looked at.
     */
    public final int action;
    /**
     * Held as Object and cast to FriendListFragment at each use, so any other object fails with a
     * ClassCastException when invoked.
     */
    public final Object fragment;

    public FriendActionHandler(int action, Object fragment) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(UserResponse friend) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            if (friend == null) {
                c0.p.c.h.e("it");
                throw null;
            }
            String type = ((FriendListFragment) this.fragment).getViewModel().getType();
            // string switch on the list type by hash code
            int hashCode = type.hashCode();
            // The hash narrows the choice and equals confirms it, so a different string sharing a
            // hash matches no branch; on Friends and Pending lists the entry goes to deleteFriend.
            if (hashCode != -2099832023) {
                if (hashCode != 982065527 ? hashCode == 1064558965 && type.equals("Friends") : type.equals("Pending")) {
                    ((FriendListFragment) this.fragment).getViewModel().deleteFriend(friend);
                }
            } else {
                type.equals("Invite");
            }
            return unit;
        }
        if (friend == null) {
            c0.p.c.h.e("it");
            throw null;
        }
        String type2 = ((FriendListFragment) this.fragment).getViewModel().getType();
        int hashCode2 = type2.hashCode();
        // Stays empty when no user is stored or the stored user has no token, so the request is
        // still sent with a non-null string.
        String token = "";
        if (hashCode2 != -2099832023) {
            if (hashCode2 != 982065527) {
                if (hashCode2 == 1064558965 && type2.equals("Friends")) {
                    Integer friendId = friend.getUser().getId();
                    Context context = ((FriendListFragment) this.fragment).getContext();
                    Context applicationContext;
                    SharedPreferences preferences;
                    // A detached fragment has no context; preferences and the JSON are then null,
                    // Gson returns null for null input, and no signed-in user is known.
                    if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                        preferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                    } else {
                        preferences = null;
                    }
                    String json = preferences != null ? preferences.getString("USER", "") : null;
                    User user = new Gson().fromJson(json, User.class);
                    // no challenge invite for the signed-in user
                    if (!Intrinsics.areEqual(friendId, user != null ? user.getId() : null)) {
                        Context context1 = ((FriendListFragment) this.fragment).getContext();
                        Intent intent = new Intent(context1, ChallengeInviteActivity.class);
                        intent.putExtra("user_invite_ext", friend.getUser());
                        ((FriendListFragment) this.fragment).startActivity(intent);
                    }
                }
            } else if (type2.equals("Pending")) {
                FriendsViewModel viewModel = ((FriendListFragment) this.fragment).getViewModel();
                // Reads the stored user through the view model's context rather than the
                // fragment's; a null context leaves the token empty.
                Context context = viewModel.context;
                Context applicationContext;
                SharedPreferences preferences;
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    preferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    preferences = null;
                }
                String json = preferences != null ? preferences.getString("USER", "") : null;
                User user2 = new Gson().fromJson(json, User.class);
                if (user2 != null) {
                    String userToken = user2.getToken();
                    if (userToken != null) {
                        token = userToken;
                    }
                }
                Integer friendId = friend.getUser().getId();
                // The friend's id is required: a null id throws here, before any request is built.
                if (friendId == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int friendIdValue = friendId;
                String status = friend.getStatus();
                // Sends the entry's current status unchanged, together with the token and the
                // friend's id.
                UpdateFriendshipRequest request = new UpdateFriendshipRequest(token, friendIdValue, status);
                Objects.requireNonNull(ApiClient.Companion);
                // The call is subscribed on a background scheduler and observed on the Android
                // main thread, so both consumers run on the UI thread.
                Single single = ApiClient.service.editFriendshipRequest(request).subscribeOn(Schedulers.b);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                InviteSuccessConsumer inviteSuccessConsumer = new InviteSuccessConsumer<>(viewModel);
                InviteErrorConsumer inviteErrorConsumer = new InviteErrorConsumer<>(viewModel);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(inviteSuccessConsumer, inviteErrorConsumer);
                // A NullPointerException passes through, errors RxJava treats as fatal are
                // rethrown by throwIfFatal, and anything else becomes the cause of a new
                // NullPointerException.
                try {
                    single.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
                // Assigned after subscribe returns; ConsumerSingleObserver is a Disposable, so the
                // view model holds a handle that can cancel this request.
                viewModel.disposable = observer;
            }
        } else if (type2.equals("Invite")) {
            // Invite list: sends a friend request for the entry's user.
            FriendsViewModel viewModel2 = ((FriendListFragment) this.fragment).getViewModel();
            Context context = viewModel2.context;
            Context applicationContext;
            SharedPreferences preferences;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                preferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                preferences = null;
            }
            String json = preferences != null ? preferences.getString("USER", "") : null;
            User user3 = new Gson().fromJson(json, User.class);
            // The service is read before the token; a missing stored user leaves the token empty.
            Objects.requireNonNull(ApiClient.Companion);
            ApiInterface service2 = ApiClient.service;
            if (user3 != null) {
                String userToken = user3.getToken();
                if (userToken != null) {
                    token = userToken;
                }
            }
            Integer friendId = friend.getUser().getId();
            if (friendId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // addFriend takes the token and the friend's id; results go to the action consumers
            // rather than the invite consumers used on the Pending list.
            Single single = service2.addFriend(token, friendId).subscribeOn(Schedulers.b);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            ActionSuccessConsumer actionSuccessConsumer = new ActionSuccessConsumer<>(viewModel2);
            ActionErrorConsumer actionErrorConsumer = new ActionErrorConsumer<>(viewModel2);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(actionSuccessConsumer, actionErrorConsumer);
            try {
                single.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
            // Stored as in the Pending branch, replacing whatever observer the field held before.
            viewModel2.disposable = observer;
        }
        // List types that match no branch fall through to here and do nothing.
        return unit;
    }
}
