/*
 * Loads friend and user lists and deletes friendships, publishing progress and outcomes through
 * two LiveData fields. loadPage branches on listType. Pending fetches all pending friendship
 * requests and filters them by searchQuery locally, Friends fetches one page of friends, and any
 * other type fetches a page of users. Each branch posts LOADING first, then hands the response to
 * a matching consumer class. Every request reads the user's token from a JSON user in shared
 * preferences and falls back to an empty token. loadPage disposes the stored disposable before
 * each new request.
 */
package app.friend.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DeleteFriendshipRequest;
import app.remote.request.StatusRequest;
import app.response.ErrorResponse;
import app.response.UserResponse;
import app.ui.image.Result;
import app.ui.image.Status2;

import com.dalvinor.winquik.data.remote.ApiInterface;

import common.json.JsonParser;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsViewModel extends AuthViewModel {
    /**
     * Must be set before getType or loadPage is called, since both throw while it is null. Its
     * value picks the loadPage branch.
     */
    public String listType;
    /**
     * Sent to the server for Friends and user lists. For Pending it is matched against full names
     * on the device instead, where null or empty means no filter.
     */
    public String searchQuery;
    /**
     * Each loadPage call posts LOADING here, then SUCCESS with a list or ERROR with a message.
     */
    public final MutableLiveData<Result<List<UserResponse>>> friendsResult = new MutableLiveData<>();
    /**
     * Gets the SUCCESS or ERROR outcome of single actions such as deleteFriend.
     */
    public final MutableLiveData<Result<Object>> actionResult = new MutableLiveData<>();
    /**
     * The last page requested, starting at 0, so the first Friends or users load asks for page 1.
     * Pending resets it to 1, while the other types raise it before each request, and their error
     * consumers lower it again on failure.
     */
    public int page;

    public final String getType() {
        String type = this.listType;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    /**
     * requesterId is sent only by the Friends branch. Every branch replaces this.disposable.
     */
    public final void loadPage(Integer requesterId) {
        Status2 status = Status2.LOADING;
        String type = this.listType;
        if (type != null) {
            // Only the exact names Pending and Friends get their own branch. Any other value,
            // including text whose hash matches, falls through to the users request after the
            // switch.
            switch (type.hashCode()) {
                case 982065527:
                    if (type.equals("Pending")) {
                        this.friendsResult.postValue(new Result<>(status, null, null));
                        Context context = this.context;
                        Context applicationContext;
                        SharedPreferences settings;
                        // Without a context no preferences are read, and null is handed to the
                        // JSON parser.
                        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                            settings = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                        } else {
                            settings = null;
                        }
                        User user = (User) JsonParser.fromJson(settings != null ? settings.getString("USER", "") : null, User.class);
                        // Pending is not paged: page is reset to 1 and the whole request list is
                        // fetched each time.
                        this.page = 1;

                        io.reactivex.disposables.Disposable disposable = this.disposable;
                        if (disposable != null) {
                            // Disposing the earlier load first stops its late result from reaching
                            // friendsResult after this one.
                            disposable.dispose();
                        }

                        Objects.requireNonNull(ApiClient.Companion);
                        ApiInterface apiService = ApiClient.service;
                        String token = "";
                        if (user != null) {
                            String userToken = user.getToken();
                            if (userToken != null) {
                                token = userToken;
                            }
                        }
                        // The server gets only the token and the fixed status pending.
                        // PendingFilterConsumer applies searchQuery, and PendingErrorConsumer
                        // handles failures without touching page.
                        this.disposable = apiService.getFriendshipRequests(new StatusRequest(token, "pending")).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new PendingFilterConsumer<>(this), new PendingErrorConsumer<>(this));
                        return;
                    }
                    break;
                case 1064558965:
                    if (type.equals("Friends")) {
                        this.friendsResult.postValue(new Result<>(status, null, null));
                        Context context = this.context;
                        Context applicationContext;
                        SharedPreferences settings;
                        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                            settings = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                        } else {
                            settings = null;
                        }
                        User user = (User) JsonParser.fromJson(settings != null ? settings.getString("USER", "") : null, User.class);
                        io.reactivex.disposables.Disposable disposable2 = this.disposable;
                        if (disposable2 != null) {
                            disposable2.dispose();
                        }
                        // Raised before the request; FriendsErrorConsumer lowers it again if the
                        // request fails.
                        this.page++;

                        Objects.requireNonNull(ApiClient.Companion);
                        ApiInterface apiService2 = ApiClient.service;
                        String token = "";
                        if (user != null) {
                            String userToken = user.getToken();
                            if (userToken != null) {
                                token = userToken;
                            }
                        }
                        a0.e.e friendsObservable = apiService2.getFriends(token, this.searchQuery, this.page, requesterId).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).l();
                        // The response list is flattened by IdentityListMapper, and
                        // UserToFriendMapper wraps each User in a UserResponse. The items are then
                        // gathered back into one list for FriendsLoadedConsumer, and failures go
                        // to FriendsErrorConsumer.
                        IdentityListMapper identityMapper = IdentityListMapper.INSTANCE;
                        Objects.requireNonNull(friendsObservable);
                        a0.e.e map = new a0.e.e<>(friendsObservable.flatMapIterable(identityMapper)).c(UserToFriendMapper.INSTANCE);
                        // The capacity hint must be positive. 16 only sizes the list's initial
                        // buffer and does not cap how many friends are kept.
                        io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint");
                        this.disposable = new a0.e.k<>(map.toList(16)).h(new FriendsLoadedConsumer<>(this), new FriendsErrorConsumer<>(this));
                        return;
                    }
                    break;
            }
            // Reached for any listType other than Pending and Friends.
            this.friendsResult.postValue(new Result<>(status, null, null));
            Context context = this.context;
            Context applicationContext;
            SharedPreferences settings;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                settings = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                settings = null;
            }
            User user = (User) JsonParser.fromJson(settings != null ? settings.getString("USER", "") : null, User.class);
            io.reactivex.disposables.Disposable disposable3 = this.disposable;
            if (disposable3 != null) {
                disposable3.dispose();
            }
            this.page++;

            Objects.requireNonNull(ApiClient.Companion);
            ApiInterface apiService3 = ApiClient.service;
            String token;
            if (user == null || (token = user.getToken()) == null) {
                token = "";
            }
            // Only token, page and searchQuery are filled in, and the other request arguments are
            // passed as null. Results go to RequestsLoadedConsumer and failures to
            // RequestsErrorConsumer.
            this.disposable = ApiInterface.DefaultImpls.getUsers(apiService3, token, null, null, this.page, this.searchQuery, null, 38, null).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new RequestsLoadedConsumer<>(this), new RequestsErrorConsumer<>(this));
            return;
        }
        // A null listType ends here with an uninitialized-property exception that names type.
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    /**
     * Asks the server to delete the friendship with item's user and posts the outcome to
     * actionResult, not friendsResult.
     */
    public final void deleteFriend(UserResponse item) {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences settings;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            settings = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            settings = null;
        }
        String token = "";
        User user = (User) JsonParser.fromJson(settings != null ? settings.getString("USER", "") : null, User.class);
        if (user != null) {
            String userToken = user.getToken();
            if (userToken != null) {
                token = userToken;
            }
        }
        // A user without an id throws before any request is made.
        Integer id = item.getUser().getId();
        if (id == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int userId = id;
        DeleteFriendshipRequest request = new DeleteFriendshipRequest(token, userId);
        Objects.requireNonNull(ApiClient.Companion);
        // The inline consumers match ActionSuccessConsumer and ActionErrorConsumer: SUCCESS with
        // the response body, or ERROR with the error text.
        this.disposable = ApiClient.service.deleteFriendship(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
            @Override
            public void accept(Object o) {
                ErrorResponse errorResponse = (ErrorResponse) o;
                actionResult.postValue(new Result<>(Status2.SUCCESS, errorResponse, null));
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                String message = getErrorMessage(throwable);
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                actionResult.postValue(new Result<>(Status2.ERROR, null, message));
            }
        });
    }

    /**
     * The null check runs only after super has been given application, so a null still reaches the
     * base constructor first.
     */
    public FriendsViewModel(Application application) {
        super(application);
        if (application != null) {
            return;
        }
        c0.p.c.h.e("application");
        throw null;
    }
}
