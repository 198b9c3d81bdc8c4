/*
 * Drives the live and daily trivia game screens. Most actions read the signed-in user stored as
 * JSON under "USER" in the "WINQUIK_PREFENCES" preferences, then call ApiClient.service or write
 * to the shared store, and post Results with LOADING, SUCCESS or ERROR into the MutableLiveData
 * fields the screens observe. Joining goes through enterGame(boolean, Tournament), which saves the
 * server time in serverTime before the join request; answerQuestion later builds its code from
 * that value. Store paths and the winners request use the id inside game, so enterGame(),
 * subscribePlayers, subscribeUsers, createMessage and loadWinners need game set first. The two
 * snapshot registrations, liveListener and usersListener, are replaced on each subscribe and
 * removed by removeListeners and onCleared.
 */
package app.velnovik;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.MutableLiveData;

import app.base.AuthViewModel;
import app.util.AnswerEncoder;
import app.model.Host;
import app.model.LiveGameWinner;
import app.model.Message;
import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameIdRequest;
import app.remote.request.GameRequest2;
import app.remote.request.JoinGameRequest;
import app.remote.request.SubmitGameAnswerRequest;
import app.response.EnterLiveGameResponse;
import app.response.ErrorResponse;
import app.response.GameDetails;
import app.strings.decode.StringDecoder;
import app.ui.image.Result;
import app.ui.image.Status;
import util.Helpers;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class LiveGameViewModel extends AuthViewModel {
    /**
     * Question lists for the screen. enterGame and loadGameData post LOADING here first, enterGame
     * and onQuestionsLoaded post the questions sorted by QuestionOrderComparator, and
     * questionsStatus refers to this same object.
     */
    public final MutableLiveData<Result<Object>> gamesData;
    public final MutableLiveData<Result<Object>> pendingData;
    public final MutableLiveData<Integer> countdown;
    /**
     * Players list from subscribePlayers, each a Message flagged banned when its id is in
     * selectedIds.
     */
    public final MutableLiveData<ArrayList<Message>> playersData;
    public final MutableLiveData<Message> selectedPlayer;
    /**
     * Set by schedule to a SUCCESS Result holding TRUE; nothing is posted here on failure.
     */
    public final MutableLiveData<Result<Boolean>> startResult;
    public final MutableLiveData<Result<ErrorResponse>> answerResult;
    public final MutableLiveData<Result<List<LiveGameWinner>>> winnersResult;
    /**
     * Registration of the message listener attached in subscribePlayers, kept so it can be removed
     * before a new one is attached, and by removeListeners and onCleared.
     */
    public c.h.c.s.q liveListener;
    /**
     * Ids of players shown as banned in playersData. The list starts empty, and its entries are
     * Long, so contains compares by value.
     */
    public List<Long> selectedIds;
    public final c.h.c.s.j firestore;
    /**
     * Prefix for game documents, chosen once in the constructor. The game id is appended with no
     * separator, so any separator must already end this string.
     */
    public String gamesPath;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Server time from the latest enterGame(boolean, Tournament) request. answerQuestion reads it,
     * and it stays null until that request succeeds.
     */
    public DateModel serverTime;
    public GameDetails game;
    public EnterLiveGameResponse liveGameResponse;
    /**
     * Encodes each id, time and code sent by answerQuestion, and the game id sent by loadWinners.
     */
    public final AnswerEncoder encoder;

    static {
        StringDecoder.decode(-14163772587798L);
        StringDecoder.decode(-14189542391574L);
        StringDecoder.decode(-14228197097238L);
        StringDecoder.decode(-14253966901014L);
        StringDecoder.decode(-14279736704790L);
    }

    /**
     * Posts a SUCCESS Result holding TRUE into startResult when the stream built from the 3000 ms
     * value emits; errors reach ErrorIgnoreConsumer and are dropped. The disposable joins
     * disposables so it is tracked with the view model's other subscriptions.
     */
    public final void schedule() {
        Disposable disposable = a0.e.k.k(3000L, TimeUnit.MILLISECONDS).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
            @Override
            public void accept(Object result) {
                startResult.postValue(new Result<>(Status.SUCCESS, Boolean.TRUE, null));
            }
        }, ErrorIgnoreConsumer.INSTANCE);
        disposables.add(disposable);
    }

    /**
     * Derives the join code from the server time, the tournament and the user. Day, month and hour
     * come from Calendar fields 5, 2 and 11 (DAY_OF_MONTH, zero-based MONTH plus one,
     * HOUR_OF_DAY), and hostId stays 0 when there is no host. Example with tournament 2, day 15,
     * month 3, host 4, hour 10, category 5 and user 100: (9 + 69 + 24 + 4) * 10 * 5 = 5300, then
     * 100 + 5300 + 24 = 5424, and the host id is appended as text, giving "54244". At hour 0 the
     * product is 0.
     */
    public static final String buildCode(LiveGameViewModel viewModel, DateModel serverTime, User user,
            Tournament tournament) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(-11874555019030L));
            Date result = simpleDateFormat.parse(serverTime.getDate());
            Calendar cod = Calendar.getInstance();
            cod.setTime(result);
            int tournamentId = tournament.getId();
            int day = cod.get(5);
            int month = cod.get(2) + 1;
            int hour = cod.get(11);
            int hostId = 0;
            Host host = tournament.getHost();
            if (host != null) {
                hostId = host.getId();
            }

            int categoryId = tournament.getCategory().getId();
            Integer userId = user.getId();
            int code = (month * 3 + (tournamentId * 27 + day) + 24 + hostId) * hour * categoryId;
            return String.valueOf(userId + code + 24) + String.valueOf(hostId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Joins a tournament's game. It posts LOADING, fetches the server time, builds the join code
     * from it and sends a JoinGameRequest, then posts the questions sorted by
     * QuestionOrderComparator into gamesData. isStarted picks enterGame5 over enterLiveGame, and
     * only the enterLiveGame reply also passes through ExtractQuestionsFunction. Failures are
     * posted as ERROR with the message from getErrorMessage.
     */
    public final void enterGame(final boolean isStarted, final Tournament tournament) {
        gamesData.postValue(new Result<>(Status.LOADING, null, null));
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sp;
        // With no context, or no application context, sp is null and fromJson gets null instead of
        // a stored string.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sp = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sp = null;
        }

        final User connectedUser = (User) Helpers.fromJson(sp != null ? sp.getString("USER", "") : null, User.class);
        ApiInterface service = ApiClient.service;
        String token;
        if (connectedUser != null) {
            token = connectedUser.getAccessToken();
        } else {
            token = null;
        }
        // Throws NullPointerException right away, before any request and after only LOADING was
        // posted, when no user is stored or the user has no access token.
        Objects.requireNonNull(token);

        Integer tournamentId = tournament.getId();
        disposable = service.getCurrentTime(new GameIdRequest(token, tournamentId)).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .d(new Function() {
                    @Override
                    public Object apply(Object result) {
                        // Kept for answerQuestion, whose answer code is built from the same server
                        // time.
                        DateModel serverTime = (DateModel) result;
                        LiveGameViewModel.this.serverTime = serverTime;
                        String code = LiveGameViewModel.buildCode(LiveGameViewModel.this, serverTime, connectedUser, tournament);
                        String accessToken = connectedUser.getAccessToken();
                        if (accessToken == null) {
                            accessToken = StringDecoder.decode(-6059169300246L);
                        }

                        JoinGameRequest request = new JoinGameRequest(accessToken, code, String.valueOf(tournament.getId()));
                        a0.e.k games;
                        if (isStarted) {
                            games = ApiClient.service.enterGame5(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).g(3L);
                        } else {
                            games = ApiClient.service.enterLiveGame(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).g(3L)
                                    .e(new ExtractQuestionsFunction<>(LiveGameViewModel.this));
                        }

                        return games;
                    }
                }).h(new Consumer() {
                    @Override
                    public void accept(Object result) {
                        List games = (List) result;
                        // sortedWith returns a new sorted list, and the received list is not
                        // reordered.
                        List sortedGames = CollectionsKt.sortedWith(games, new QuestionOrderComparator<>());
                        gamesData.postValue(new Result<>(Status.SUCCESS, sortedGames, null));
                        // Only a fresh join records the user in the game's player collection and
                        // follows the game's chat and players. This needs game to be set already,
                        // or it throws.
                        if (!isStarted) {
                            enterGame();
                            subscribePlayers();
                            subscribeUsers();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        // A null message from getErrorMessage makes requireNonNull throw inside
                        // this consumer instead of posting ERROR.
                        String message = getErrorMessage((Throwable) error);
                        Objects.requireNonNull(message);
                        gamesData.postValue(new Result<>(Status.ERROR, null, message));
                    }
                });
    }

    /**
     * Joins the game's chat: records the stored user in the game's users collection, stamped with
     * the current time. This needs game to be set already, or it throws.
     */
    public final void enterGame() {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPref;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPref = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPref = null;
        }

        User user = (User) Helpers.fromJson(sharedPref != null ? sharedPref.getString("USER", "") : null,
                User.class);
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(StringDecoder.decode(-12209562468118L), new c.h.c.j(new Date()));
        HashMap data = MapsKt.hashMapOf(pairs);
        // The document id is String.valueOf of an Integer, so with no stored user it becomes the
        // text "null" rather than throwing.
        c.h.a.e.l.h<Void> task = firestore.a(StringDecoder.decode(-12252512141078L))
                .e(gamesPath + game.getGame().getId()).a(StringDecoder.decode(-12364181290774L))
                .e(String.valueOf(user != null ? user.getId() : null)).b(data);
        c.h.a.e.l.e0_2 taskImpl = (c.h.a.e.l.e0_2) task;
        Executor executor = c.h.a.e.l.j.a;
        taskImpl.d(executor, TaskSuccessWarnLogger.instance);
        taskImpl.c(executor, TaskFailureLogger.instance);
    }

    /**
     * Fetches the winners of the current game into winnersResult. It posts LOADING, waits a random
     * whole number of seconds, then sends the stored token and the encoded game id in a
     * GameRequest2. The list follows as SUCCESS, or an ERROR with the message from
     * getErrorMessage.
     */
    public final void loadWinners() {
        winnersResult.postValue(new Result<>(Status.LOADING, null, null));
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sp;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sp = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sp = null;
        }

        final User user = (User) Helpers.fromJson(sp != null ? sp.getString("USER", "") : null, User.class);
        // Spread the requests of all players over a random delay of up to three seconds.
        disposable = a0.e.e.i(new Random().nextInt(4), TimeUnit.SECONDS).b(new Function() {
            @Override
            public Object apply(Object result) {
                ApiInterface service = ApiClient.service;
                String finalToken;
                // With no stored user or token, a fixed string from StringDecoder is sent as the
                // token instead of failing.
                if (user == null || (finalToken = user.getAccessToken()) == null) {
                    finalToken = StringDecoder.decode(-6188018319126L);
                }

                // getGame() must be set by the time this runs, or it throws.
                String game = encoder.encode(String.valueOf(getGame().getGame().getId()));
                return service.getLiveGameWinners(new GameRequest2(finalToken, game, null)).l();
            }
        }).h(a0.e.s.a.b).d(a0.e.n.a.a.a()).f(new Consumer() {
            @Override
            public void accept(Object result) {
                List winners = (List) result;
                winnersResult.postValue(new Result<>(Status.SUCCESS, winners, null));
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                String message = getErrorMessage((Throwable) error);
                Objects.requireNonNull(message);
                winnersResult.postValue(new Result<>(Status.ERROR, null, message));
            }
        }, a0.e.r.b.a.b, a0.e.r.b.a.c_4);
    }

    /**
     * Reads the players of the current game once, posts them to playersData, and only then, in the
     * same callback, replaces liveListener with a new message listener.
     */
    public final void subscribePlayers() {
        c.h.c.s.u query = firestore.a(StringDecoder.decode(-9843035488022L)).e(gamesPath + game.getGame().getId())
                .a(StringDecoder.decode(-9954704637718L))
                .c(StringDecoder.decode(-9993359343382L), c.h.c.s.u.a.DESCENDING).b(50L);
        // One-off read of the players; the live listener is attached once it has loaded.
        c.h.a.e.l.e0_2 task = (c.h.a.e.l.e0_2) query.get();
        c.h.a.e.l.e listener = new c.h.a.e.l.e() {
            @Override
            public void a(Object result) {
                c.h.c.s.w_2 query = (c.h.c.s.w_2) result;
                ArrayList<Message> users = new ArrayList<>();
                Iterator<c.h.c.s.v> iterator = query.iterator();
                while (true) {
                    c.h.c.s.w_2.a snapshotIterator = (c.h.c.s.w_2.a) iterator;
                    if (!snapshotIterator.hasNext()) {
                        break;
                    }

                    c.h.c.s.v userSnapshot = (c.h.c.s.v) snapshotIterator.next();
                    // The id is cast to Long and unboxed, so a document missing that field throws
                    // and no list is posted.
                    long userId = (Long) userSnapshot.d().get(StringDecoder.decode(-6230967992086L));
                    // country falls back to one fixed string, detail to another, and eliminations
                    // to 0 when their fields are absent.
                    String defaultCountry = StringDecoder.decode(-6475781127958L);
                    Object countryValue = userSnapshot.d().get(StringDecoder.decode(-6480076095254L));
                    String country = countryValue != null ? (String) countryValue : defaultCountry;
                    String userName = (String) userSnapshot.d().get(StringDecoder.decode(-6742069100310L));
                    String detail;
                    if (userSnapshot.d().get(StringDecoder.decode(-6995472170774L)) == null) {
                        detail = StringDecoder.decode(-7047011778326L);
                    } else {
                        detail = (String) userSnapshot.d().get(StringDecoder.decode(-7051306745622L));
                    }

                    long eliminations;
                    if (userSnapshot.d().get(StringDecoder.decode(-7321889685270L)) == null) {
                        eliminations = 0L;
                    } else {
                        eliminations = (Long) userSnapshot.d().get(StringDecoder.decode(-7343364521750L));
                    }

                    Message message = new Message(userId, country, detail, userName, eliminations, false, 32);
                    // userId boxes to Long, which matches the Long entries of selectedIds by
                    // value.
                    message.setBanned(selectedIds.contains(userId));
                    users.add(message);
                }

                // The query sorts descending, so reversing gives the screen ascending order on
                // that field.
                Collections.reverse(users);
                playersData.postValue(users);
                // Removing the old registration first keeps a single message listener alive when
                // this runs again.
                c.h.c.s.q previousListener = liveListener;
                if (previousListener != null) {
                    previousListener.remove();
                }

                // Uses the same collection path and ordering field that createMessage writes to,
                // so messages written there reach QuestionSnapshotListener.
                c.h.c.s.u liveQuery = firestore.a(StringDecoder.decode(-10014834179862L))
                        .e(gamesPath + game.getGame().getId()).a(StringDecoder.decode(-10126503329558L))
                        .c(StringDecoder.decode(-10165158035222L), c.h.c.s.u.a.DESCENDING).b(50L);
                QuestionSnapshotListener snapshotListener = new QuestionSnapshotListener<>(LiveGameViewModel.this);
                // Kept so that onCleared can detach it when the view model is cleared.
                liveListener = liveQuery.addSnapshotListener(snapshotListener);
            }
        };
        Executor executor = c.h.a.e.l.j.a;
        task.d(executor, listener);
        // A failed read is ignored: playersData gets nothing and no live listener is attached.
        task.c(executor, FailureIgnoreListener.INSTANCE);
    }

    /**
     * Unlike the other path-building methods, this does nothing when game is null. As in
     * enterGame(), no stored user yields the document id "null". Success and failure are only
     * logged.
     */
    public final void loadSelectedPlayers() {
        if (this.game != null) {
            Context context = this.context;
            Context applicationContext;
            SharedPreferences sp;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                sp = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                sp = null;
            }

            User user = (User) Helpers.fromJson(sp != null ? sp.getString("USER", "") : null, User.class);
            c.h.c.s.d document = firestore.a(StringDecoder.decode(-12389951094550L)).e(gamesPath + game.getGame().getId())
                    .a(StringDecoder.decode(-12501620244246L)).e(String.valueOf(user != null ? user.getId() : null));
            // Deletes the user's document.
            c.h.a.e.l.h task = document.delete();
            c.h.a.e.l.e0_2 taskImpl = (c.h.a.e.l.e0_2) task;
            Executor executor = c.h.a.e.l.j.a;
            taskImpl.d(executor, SuccessLogListener.instance);
            taskImpl.c(executor, FailureLogListener.INSTANCE);
        }
    }

    /**
     * Submits one live answer. It checks the stored token, posts LOADING, builds the answer code
     * from serverTime and sends every value encoded in a SubmitGameAnswerRequest. The server's
     * ErrorResponse is posted as SUCCESS, or the error message as ERROR.
     */
    public final void answerQuestion(int id, int questionId, long millis, Integer answerId) {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPref;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPref = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPref = null;
        }

        final User user = (User) Helpers.fromJson(sharedPref != null ? sharedPref.getString("USER", "") : null, User.class);
        CharSequence token;
        if (user != null) {
            token = user.getAccessToken();
        } else {
            token = null;
        }

        // An empty or missing token posts ERROR and returns before LOADING, so no request is made.
        if (token == null || token.length() == 0) {
            answerResult.postValue(new Result<>(Status.ERROR, null, StringDecoder.decode(-11011266592534L)));
            return;
        }

        answerResult.postValue(new Result<>(Status.LOADING, null, null));
        // Needs serverTime from an earlier enterGame(boolean, Tournament); if it is null,
        // buildAnswerCode throws here on the calling thread.
        String code = buildAnswerCode(serverTime, user, questionId, id);
        String temp = user.getAccessToken();
        // A null answerId stays null instead of being encoded.
        String userAnswerId = answerId != null ? encoder.encode(String.valueOf(answerId.intValue())) : null;
        String date = encoder.encode(String.valueOf(millis));
        // questionId fills the fourth argument of the request and id the fifth.
        String gameIdEnc = encoder.encode(String.valueOf(questionId));
        String codeEnc = encoder.encode(String.valueOf(id));
        String encodedCode = encoder.encode(code);
        SubmitGameAnswerRequest request = new SubmitGameAnswerRequest(temp, userAnswerId, date, gameIdEnc, codeEnc, encodedCode);
        Disposable disposable = ApiClient.service.doAnswerQuestion5(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).g(3L)
                .h(new Consumer() {
                    @Override
                    public void accept(Object result) {
                        ErrorResponse errorResponse = (ErrorResponse) result;
                        answerResult.postValue(new Result<>(Status.SUCCESS, errorResponse, null));
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        // Unlike the other error consumers here, a null message is posted without
                        // a check.
                        String message = getErrorMessage((Throwable) error);
                        answerResult.postValue(new Result<>(Status.ERROR, null, message));
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        // Detaches both snapshot registrations before the base class clears, so neither stays
        // registered.
        c.h.c.s.q listener = liveListener;
        if (listener != null) {
            listener.remove();
        }
        if (usersListener != null) {
            usersListener.remove();
        }

        super.onCleared();
    }

    /**
     * Derives the answer code from the server date, the question and the user; the hour is not
     * used. Example with month 3, day 15, id 2, questionId 7 and user 100: (9 + 54 + 15 + 24) * 7
     * = 714, then 100 + 714 + 24 = 838, and the user id is appended as text, giving "838100". A
     * questionId of 0 leaves just the user id plus 24, followed by the user id.
     */
    public final String buildAnswerCode(DateModel serverTime, User user, int questionId, int id) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(-11256079728406L));
            Date result = simpleDateFormat.parse(serverTime.getDate());
            Calendar cod = Calendar.getInstance();
            cod.setTime(result);
            int day = cod.get(5);
            int month = cod.get(2) + 1;
            Integer userId = user.getId();
            int code = (month * 3 + (id * 27 + day) + 24) * questionId;
            return String.valueOf(userId + code + 24) + String.valueOf(userId.intValue());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final GameDetails getGame() {
        return this.game;
    }

    // The live game screen's part (LiveGameActivity): the pending game, players, chat and the end.

    /** How many players are in the game now, from the game's users collection. */
    public final MutableLiveData<Integer> usersCount = new MutableLiveData<>();
    /**
     * Registration for the users-count listener. subscribeUsers replaces it, and removeListeners
     * and onCleared remove it.
     */
    public c.h.c.s.q usersListener;

    /** The signed-in user, as stored in the preferences. */
    public static User getUser(Context context) {
        SharedPreferences sp = context != null ? context.getSharedPreferences("WINQUIK_PREFENCES", 0) : null;
        return (User) Helpers.fromJson(sp != null ? sp.getString("USER", "") : null, User.class);
    }

    /** Loads the live games pending for the user; QuestionListHandler enters the first one. */
    public final void fetchPendingGames() {
        // Posts LOADING, then requests the live game. A missing user sends a null token rather
        // than failing here.
        pendingData.postValue(new Result<>(Status.LOADING, null, null));
        User user = getUser(context);
        String token = user != null ? user.getAccessToken() : null;
        disposable = ApiClient.service.getLiveGame(token, null).j(a0.e.s.a.b).f(a0.e.n.a.a.a())
                .h(new QuestionListHandler<>(this), new AnswersErrorConsumer<>(this));
    }

    /** Follows the game's users collection and posts how many players it holds. */
    public final void subscribeUsers() {
        // Removing the old registration first keeps only one count listener alive across repeated
        // calls.
        if (usersListener != null) {
            usersListener.remove();
        }
        // Same path that enterGame() writes the user into, so the user's own entry is counted.
        usersListener = firestore.a(StringDecoder.decode(-12252512141078L)).e(gamesPath + game.getGame().getId())
                .a(StringDecoder.decode(-12364181290774L))
                .addSnapshotListener((snapshot, error) -> {
                    // A null snapshot, as on an error, posts nothing and keeps the last count.
                    if (snapshot != null) {
                        usersCount.postValue(snapshot.size());
                    }
                });
    }

    /**
     * Writes a chat message into the game's messages, where QuestionSnapshotListener reads them:
     * the user's id and name, the text, and the time it is ordered by. Once written it is posted
     * as selectedPlayer, which lets the screen send again.
     */
    public final void createMessage(String text) {
        // Throws NullPointerException when no user is stored, and when the user's id is null,
        // since it is unboxed to long.
        User user = getUser(context);
        String name = user.getFullName() != null ? user.getFullName() : "";
        // One time value goes into both the stored timestamp and the local Message, so both carry
        // the same instant.
        long now = System.currentTimeMillis();
        HashMap<String, Object> fields = new HashMap<>();
        fields.put(StringDecoder.decode(-7682666938134L), (long) user.getId());
        fields.put(StringDecoder.decode(-7931775041302L), name);
        fields.put(StringDecoder.decode(-8193768046358L), text);
        // This key is the field that subscribePlayers' live query orders by.
        fields.put(StringDecoder.decode(-10165158035222L), new c.h.c.j(new Date(now)));
        c.h.a.e.l.e0_2 task = (c.h.a.e.l.e0_2) firestore.a(StringDecoder.decode(-10014834179862L))
                .e(gamesPath + game.getGame().getId()).a(StringDecoder.decode(-10126503329558L)).d().b(fields);
        Message message = new Message(user.getId(), name, "", text, now, false);
        // Success posts the local Message through TaskSuccessPublisher, and failures go to
        // TaskErrorLogger.
        task.d(c.h.a.e.l.j.a, new TaskSuccessPublisher<>(this, message));
        task.c(c.h.a.e.l.j.a, TaskErrorLogger.instance);
    }

    /** The game is over: its winners are loaded into winnersResult. */
    public final void endGame() {
        loadWinners();
    }

    /** Stops following the chat and players, and takes the user out of the game's users. */
    public final void removeListeners() {
        // Each field is set to null after removal, so onCleared and later calls do not remove it
        // twice.
        if (liveListener != null) {
            liveListener.remove();
            liveListener = null;
        }
        if (usersListener != null) {
            usersListener.remove();
            usersListener = null;
        }
        // Runs even when no listener was attached, and does nothing if game is null.
        loadSelectedPlayers();
    }

    // The daily game's part (VelnoVikActivity, TriviaFragment).

    /** The questions loaded again for a game already entered. */
    public List questions;

    /** Where the question loading's failures go: the same stream as the questions. */
    public final MutableLiveData<Result<Object>> questionsStatus;

    /**
     * Loads the questions of a daily game the user has already entered (to go on with it): the
     * server time, then the questions with a code built from it (AnswerRequestMapper).
     */
    public final void loadGameData(Tournament tournament) {
        // Posts LOADING, then throws NullPointerException at once if no user is stored. Otherwise
        // the server time feeds AnswerRequestMapper, and the outcome goes to ViewModelListObserver
        // or ViewModelErrorObserver.
        gamesData.postValue(new Result<>(Status.LOADING, null, null));
        User user = getUser(context);
        disposable = ApiClient.service.getCurrentTime(new GameIdRequest(user.getAccessToken(), tournament.getId()))
                .j(a0.e.s.a.b).f(a0.e.n.a.a.a()).d(new AnswerRequestMapper<>(this, user, tournament))
                .h(new ViewModelListObserver<>(this), new ViewModelErrorObserver<>(this));
    }

    /** The loaded questions go to the screen, in their order. */
    public final void onQuestionsLoaded() {
        // questions must be set before this runs. sortedWith returns a new list and leaves
        // questions in its own order.
        gamesData.postValue(new Result<>(Status.SUCCESS, CollectionsKt.sortedWith(questions, new QuestionOrderComparator<>()), null));
    }

    /**
     * Sends the answer the user chose, then (600 ms later) fetches how everyone answered, which
     * gamesData shows.
     */
    public final void submitAnswer(int answerId, long time, int questionId, int gameId) {
        // No LOADING is posted, and a missing stored user throws NullPointerException before any
        // request. AnswerSubmitMapper sends the answer, then DelayedAnswersFetchMapper fetches the
        // answers, and ListResultPublisher or ErrorResultPublisher posts the outcome.
        User user = getUser(context);
        disposable = ApiClient.service.getCurrentTime(new GameIdRequest(user.getAccessToken(), gameId))
                .j(a0.e.s.a.b).d(new AnswerSubmitMapper<>(this, user, answerId, time, questionId, gameId))
                .d(new DelayedAnswersFetchMapper<>(time, user, gameId, questionId)).f(a0.e.n.a.a.a())
                .h(new ListResultPublisher<>(this), new ErrorResultPublisher<>(this));
    }

    /**
     * The question's time is over (or the user leaves it): it is sent with no answer and the time
     * given, then how everyone answered comes to pendingData, which moves the game on.
     */
    public final void postRemainingTime(long remainingTime, int questionId, int gameId) {
        // Same chain as submitAnswer, but with a null answer id, SubmitAnswerFunction and
        // DelayedFetchFunction, and with the outcome handled by AnswersLoadedConsumer or
        // AnswersErrorConsumer. A missing stored user throws before any request.
        User user = getUser(context);
        disposable = ApiClient.service.getCurrentTime(new GameIdRequest(user.getAccessToken(), gameId))
                .j(a0.e.s.a.b).d(new SubmitAnswerFunction<>(this, user, null, remainingTime, questionId, gameId))
                .d(new DelayedFetchFunction<>(remainingTime, user, gameId, questionId)).f(a0.e.n.a.a.a())
                .h(new AnswersLoadedConsumer<>(this), new AnswersErrorConsumer<>(this));
    }

    /** The winners of the game, once endGame has loaded them. */
    public final MutableLiveData<Result<List<LiveGameWinner>>> getWinners() {
        return winnersResult;
    }

    public LiveGameViewModel(Application application) {
        super(application);
        // gamesPath takes one of two prefixes, depending on whether one decoded string contains
        // another, compared case-sensitively.
        this.gamesPath = StringDecoder.decode(StringsKt.contains(StringDecoder.decode(-2739159580438L),
                StringDecoder.decode(-13940434288406L), false) ? -13979088994070L : -14000563830550L);
        this.gamesData = new MutableLiveData<>();
        this.pendingData = new MutableLiveData<>();
        this.playersData = new MutableLiveData<>();
        this.selectedPlayer = new MutableLiveData<>();
        this.countdown = new MutableLiveData<>();
        this.startResult = new MutableLiveData<>();
        this.answerResult = new MutableLiveData<>();
        this.winnersResult = new MutableLiveData<>();
        // Assigned after gamesData so that it aliases that object rather than null; posting to
        // either reaches the same observers.
        this.questionsStatus = this.gamesData;
        this.selectedIds = new ArrayList<>();
        // The default Firestore instance, one per app.
        this.firestore = c.h.c.s.j.getInstance();
        this.encoder = new AnswerEncoder();
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. T is inferred as
     * RuntimeException at the call site, so nothing needs declaring. It never returns; the return
     * type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
