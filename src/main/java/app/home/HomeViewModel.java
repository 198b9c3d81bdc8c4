/*
 * Loads the home screen's data for the signed-in user and publishes it through LiveData fields.
 * Each loader reads the saved user from the USER entry of the WINQUIK_PREFENCES preferences and
 * calls ApiClient.service with its token. It then posts Result values or response objects; errors
 * from startPolling and loadProfile go to dailyGames. Most subscriptions are kept in the inherited
 * compositeDisposable, which dispose() empties. startPolling() re-arms itself after an error.
 */
package app.home;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.MutableLiveData;

import app.model.SelviTorGame;
import app.model.GameData;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameIdRequest;
import app.response.GameDetails;
import app.response.GameSummary;
import app.response.HomeResponse;
import app.response.VersionResponse;
import app.base.AuthViewModel;
import app.ui.image.Result;
import app.ui.image.Status;

import c.h.a.e.l.e0_2;
import c.h.c.u.u;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeViewModel extends AuthViewModel {
    /**
     * Result stream for loadDailyGames. It also gets LOADING from loadHomeOrders and ERROR results
     * from startPolling and loadProfile.
     */
    public final MutableLiveData<Result<List<GameSummary>>> dailyGames;
    /**
     * Gets SUCCESS or ERROR from loadHomeOrders: the games built from getDozenGame by
     * MapToLiveGamesFunction.
     */
    public final MutableLiveData<Result<List<SelviTorGame>>> history;
    /**
     * Set by loadProfile to an empty GameData when no live game with a start time is found.
     */
    public final MutableLiveData<GameData> balance;
    /**
     * Each successful polling tick posts the HomeResponse built by the chain in startPolling.
     */
    public final MutableLiveData<HomeResponse> profile;
    public final MutableLiveData<Result<VersionResponse>> jackpot;

    public final void dispose() {
        // clears the current subscriptions while the container stays usable
        this.compositeDisposable.clear();
    }

    /**
     * Fetches the server time, then the dozen-game list shaped with that time, and posts the
     * outcome to history. With no saved user or token, it throws before any request is made.
     */
    public final void loadHomeOrders() {
        this.dailyGames.postValue(new Result<>(Status.LOADING, null, null));
        SharedPreferences sharedPreferences = null;
        Context context = this.context;
        if (context != null) {
            context = context.getApplicationContext();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("WINQUIK_PREFENCES", 0);
            }
        }
        // An absent USER entry reads as an empty string, and no preferences at all passes null.
        // The value returned by c.b.b.a.a.M is cast to User.
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        Objects.requireNonNull(ApiClient.instance);
        ApiInterface service = ApiClient.service;
        if (user == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String token = user.getToken();
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The function given to .d receives the DateModel from getCurrentTime. It returns
        // getDozenGame for the same user's token, mapped through a MapToLiveGamesFunction built
        // with that DateModel.
        Disposable subscribe = service.getCurrentTime(new GameIdRequest(token, null)).d(new Function() {
            @Override
            public Object apply(Object o) {
                DateModel dateModel = (DateModel) o;
                String paramName = a0.c.b.a.a(-14395700821782L);
                if (dateModel == null) {
                    c0.p.c.h.e(paramName);
                    throw null;
                }
                Objects.requireNonNull(ApiClient.instance);
                ApiInterface apiInterface = ApiClient.service;
                String userToken = user.getToken();
                if (userToken == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                return apiInterface.getDozenGame(userToken).e(new MapToLiveGamesFunction<>(dateModel));
            }
        }).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
            @Override
            public void accept(Object value) {
                List<SelviTorGame> list = (List<SelviTorGame>) value;
                HomeViewModel.this.history.postValue(new Result<>(Status.SUCCESS, list, null));
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                String message = HomeViewModel.this.getErrorMessage(throwable);
                // A null message from getErrorMessage throws inside the error consumer instead of
                // posting an ERROR.
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                HomeViewModel.this.history.postValue(new Result<>(Status.ERROR, null, message));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscribe, a0.c.b.a.a(-16040673296150L));
        this.compositeDisposable.add(subscribe);
    }

    /**
     * Requests today's daily games and posts LOADING, then SUCCESS or ERROR, to dailyGames.
     */
    public final void loadDailyGames() {
        User user;
        this.dailyGames.postValue(new Result<>(Status.LOADING, null, null));
        SharedPreferences sharedPreferences = null;
        Context context = this.context;
        if (context != null) {
            context = context.getApplicationContext();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("WINQUIK_PREFENCES", 0);
            }
        }
        user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        // The current instant is formatted in the time zone set on this formatter, not the device
        // zone, so the date sent can differ from the local date.
        SimpleDateFormat sdfGmt = new SimpleDateFormat(a0.c.b.a.a(-16259716628246L));
        sdfGmt.setTimeZone(TimeZone.getTimeZone(a0.c.b.a.a(-16306961268502L)));
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, a0.c.b.a.a(-16324141137686L));
        String date = sdfGmt.format(calendar.getTime());
        Objects.requireNonNull(ApiClient.instance);
        ApiInterface service = ApiClient.service;
        String token;
        // Unlike the other loaders, a missing user or token does not throw here; a fixed fallback
        // token string is sent instead.
        if (user == null || (token = user.getToken()) == null) {
            token = a0.c.b.a.a(-16422925385494L);
        }
        Intrinsics.checkExpressionValueIsNotNull(date, a0.c.b.a.a(-16427220352790L));
        Disposable subscribe = service.getDailyGames(token, date).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
            @Override
            public void accept(Object value) {
                List<GameSummary> list = (List<GameSummary>) value;
                HomeViewModel.this.dailyGames.postValue(new Result<List<GameSummary>>(Status.SUCCESS, list, null));
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                String message = HomeViewModel.this.getErrorMessage(throwable);
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                HomeViewModel.this.dailyGames.postValue(new Result<>(Status.ERROR, null, message));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscribe, a0.c.b.a.a(-16448695189270L));
        this.compositeDisposable.add(subscribe);
    }

    /**
     * Polls every 30 seconds on scheduler a_4, with the first tick at once. Each tick asks MapFunc
     * for the live-game state, then passes it through getHomeOrder with today's date via
     * SetVelnoVikFunction. It next goes through getJackpot via SetStarsFunction and posts the
     * resulting HomeResponse to profile.
     */
    public final void startPolling() {
        // resultRef starts with a null element and is handed to MapFunc. MapFunc passes itself on
        // to ToHomeStateFunction, so that stage can reach it.
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = null;
        SharedPreferences sharedPreferences = null;
        Context context = this.context;
        if (context != null) {
            context = context.getApplicationContext();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("WINQUIK_PREFENCES", 0);
            }
        }
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        a0.e.j scheduler = a0.e.s.a.a_4;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        // Math.max keeps the initial delay (0) and the period (30) non-negative.
        Disposable subscribe = new a0.e.e<>(io.reactivex.Observable.interval(Math.max(0L, 0L), Math.max(0L, 30L), timeUnit, scheduler))
                .b(new MapFunc<>(user, resultRef)).b(new Function() {
            @Override
            public Object apply(Object o) {
                HomeResponse response = (HomeResponse) o;
                String paramName = a0.c.b.a.a(-14455830363926L);
                if (response == null) {
                    c0.p.c.h.e(paramName);
                    throw null;
                }
                // The pattern is paired with Locale.US, so the formatted date does not depend on
                // the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat(a0.c.b.a.a(-14511664938774L), Locale.US);
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(calendar, a0.c.b.a.a(-14533139775254L));
                String date = dateFormat.format(calendar.getTime());
                Objects.requireNonNull(ApiClient.instance);
                ApiInterface apiInterface = ApiClient.service;
                String token = user != null ? user.getToken() : null;
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Each stage builds its mapper with the incoming HomeResponse, so home orders and
                // jackpot data are applied to the same response object in turn.
                a0.e.e homeOrders = apiInterface.getHomeOrder(token, date).l();
                SetVelnoVikFunction mapper = new SetVelnoVikFunction<>(response);
                Objects.requireNonNull(homeOrders);
                return homeOrders.c(mapper);
            }
        }).b(new Function() {
            @Override
            public Object apply(Object o) {
                HomeResponse response = (HomeResponse) o;
                String paramName = a0.c.b.a.a(-14666283761430L);
                if (response == null) {
                    c0.p.c.h.e(paramName);
                    throw null;
                }
                Objects.requireNonNull(ApiClient.instance);
                ApiInterface apiInterface = ApiClient.service;
                String token = user != null ? user.getToken() : null;
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                a0.e.e jackpotSource = apiInterface.getJackpot(token).l();
                SetStarsFunction mapper = new SetStarsFunction<>(response);
                Objects.requireNonNull(jackpotSource);
                return jackpotSource.c(mapper);
            }
        }).h(a0.e.s.a.b).d(a0.e.n.a.a.a()).f(new Consumer() {
            @Override
            public void accept(Object value) {
                HomeResponse homeResponse = (HomeResponse) value;
                HomeViewModel.this.profile.postValue(homeResponse);
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                String message = HomeViewModel.this.getErrorMessage(throwable);
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A failed tick is reported through dailyGames, not profile.
                HomeViewModel.this.dailyGames.postValue(new Result<>(Status.ERROR, null, message));
                // Polling starts again one period after a failed tick.
                Disposable restart = a0.e.e.i(30L, TimeUnit.SECONDS).f(tick -> HomeViewModel.this.startPolling(),
                        a0.e.r.b.a.c_4, a0.e.r.b.a.b, a0.e.r.b.a.c_4);
                // The restart timer is kept in compositeDisposable with the other subscriptions.
                // Each restart calls startPolling, which builds a new chain with a new resultRef
                // and reads the saved user again.
                HomeViewModel.this.compositeDisposable.add(restart);
            }
        }, a0.e.r.b.a.b, a0.e.r.b.a.c_4);
        this.compositeDisposable.add(subscribe);
    }

    /**
     * Looks up the live game. With no saved token, it posts an ERROR to dailyGames and sends
     * nothing. Otherwise it fetches live games; when the first one has a start time, it requests
     * the server time for that game through LoadStep callbacks.
     */
    public final void loadProfile() {
        Disposable subscribe;
        SharedPreferences sharedPreferences = null;
        Context appContext = this.context;
        if (appContext != null) {
            appContext = appContext.getApplicationContext();
            if (appContext != null) {
                sharedPreferences = appContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            }
        }
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        // The success callback fills this object, and both LoadStep instances of the time check
        // receive the same object.
        final GameData gameData = new GameData();
        String token;
        if (user != null) {
            token = user.getToken();
        } else {
            token = null;
        }

        // A null token counts as empty, so a missing user or token never reaches the request.
        if (token == null) {
            token = "";
        }

        if (token.length() == 0) {
            this.dailyGames.postValue(new Result<>(Status.ERROR, null, a0.c.b.a.a(-16667738521366L)));
        } else {
            Objects.requireNonNull(ApiClient.instance);
            ApiInterface service = ApiClient.service;
            // user is non-null here, because a null user gives a null token and takes the branch
            // above.
            token = user != null ? user.getToken() : null;
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            subscribe = service.getLiveGame(token, null).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
                @Override
                public void accept(Object value) {
                    List<GameDetails> list = (List<GameDetails>) value;
                    Intrinsics.checkExpressionValueIsNotNull(list, a0.c.b.a.a(-15014176112406L));
                    // A live game needs a non-empty list whose first entry has a start time;
                    // otherwise balance gets a fresh GameData.
                    if (!list.isEmpty() && ((GameDetails) CollectionsKt.first(list)).getStartTime() != null) {
                        gameData.gameState = (GameDetails) CollectionsKt.first(list);
                        // With games A and B in the list, gameState becomes A and A.note takes B's
                        // start time. With a single game, note is not touched.
                        if (list.size() > 1) {
                            GameDetails gameState = gameData.gameState;
                            if (gameState == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            gameState.note = list.get(1).getStartTime();
                        }
                        Objects.requireNonNull(ApiClient.instance);
                        ApiInterface api = ApiClient.service;
                        String userId = user.getToken();
                        if (userId == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        GameDetails details = gameData.gameState;
                        if (details == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Integer gid = details.getGame().getId();
                        // The first game's id goes into the GameIdRequest. TimeCheckConsumer and
                        // LiveErrorConsumer each wrap their own LoadStep over this view model and
                        // the same gameData.
                        Disposable timeCheck = api.getCurrentTime(new GameIdRequest(userId, gid)).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new TimeCheckConsumer<>(new LoadStep(HomeViewModel.this, gameData)), new LiveErrorConsumer<>(new LoadStep(HomeViewModel.this, gameData)));
                        Intrinsics.checkExpressionValueIsNotNull(timeCheck, a0.c.b.a.a(-15027061014294L));
                    } else {
                        HomeViewModel.this.balance.postValue(new GameData());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object value) {
                    Throwable throwable = (Throwable) value;
                    String message = HomeViewModel.this.getErrorMessage(throwable);
                    if (message == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Failures of the live-game fetch are also reported through dailyGames.
                    HomeViewModel.this.dailyGames.postValue(new Result<List<GameSummary>>(Status.ERROR, null, message));
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(subscribe, a0.c.b.a.a(-16672033488662L));
            this.compositeDisposable.add(subscribe);
        }
    }

    /**
     * Creates the five LiveData holders first, then rejects a null application. It then registers
     * DeviceTokenRegistrar on the task from FirebaseInstanceId's g() and requests getMessage(33),
     * whose results go to SuccessConsumer or DailyErrorConsumer.
     */
    public HomeViewModel(Application application) {
        super(application);
        MutableLiveData liveData = new MutableLiveData<>();
        this.profile = liveData;
        liveData = new MutableLiveData();
        this.dailyGames = liveData;
        liveData = new MutableLiveData();
        this.balance = liveData;
        liveData = new MutableLiveData();
        this.jackpot = liveData;
        liveData = new MutableLiveData();
        this.history = liveData;
        String paramName = a0.c.b.a.a(-17393587994390L);
        // super(application) has already run with this same value before this null check.
        if (application == null) {
            c0.p.c.h.e(paramName);
            throw null;
        } else {
            FirebaseInstanceId instanceId = FirebaseInstanceId.f();
            Intrinsics.checkExpressionValueIsNotNull(instanceId, a0.c.b.a.a(-16891076820758L));
            c.h.a.e.l.h<u> task = instanceId.g();
            DeviceTokenRegistrar listener = new DeviceTokenRegistrar<>(this);
            e0_2 taskImpl = (e0_2) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.b(c.h.a.e.l.j.a, listener);
            Objects.requireNonNull(ApiClient.instance);
            ApiInterface service = ApiClient.service;
            Disposable subscribe = service.getMessage(33).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new SuccessConsumer<>(this), new DailyErrorConsumer<>(this));
            Intrinsics.checkExpressionValueIsNotNull(subscribe, a0.c.b.a.a(-17174544662294L));
        }
    }
}
