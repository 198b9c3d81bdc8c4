/*
 * Callback, handed to ReportUserDialog by ReportMessageAction, that takes a string and records a
 * report against the sender of the bound message. It builds a per-game target from the view
 * model's firestore field and passes it the string. It then adds the reported user id to the view
 * model's selectedIds and resubscribes players. If a stored user with an access token exists, it
 * also sends an AddReportRequest through ApiClient.
 */
package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.velnovik.IgnoreThrowableConsumer;
import app.velnovik.IgnoreResultConsumer;
import app.velnovik.LiveGameViewModel;
import app.velnovik.TaskDebugFailureLogger;
import app.velnovik.TaskSuccessLogger;
import app.model.Message;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.AddReportRequest;
import app.response.GameDetails;
import app.strings.decode.StringDecoder;
import util.Helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import c0.p.c.h;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitReportAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ReportMessageAction action;
    public final Message message;

    public SubmitReportAction(ReportMessageAction reportMessageAction, Message message2) {
        super(1);
        this.action = reportMessageAction;
        this.message = message2;
    }

    @Override // Function1
    public Unit invoke(String str) {
        String str2 = str;
        if (str2 == null) {
            h.e("it");
            throw null;
        }
        LiveGameViewModel viewModel = this.action.activity.getViewModel();
        // The message's long user id is narrowed to int, so values above Integer.MAX_VALUE wrap;
        // for example, 2147483648 becomes -2147483648. This one int is used for the target, for
        // selectedIds and for the request.
        int userId = (int) this.message.getUserId();
        Objects.requireNonNull(viewModel);
        StringDecoder.decode(-12883872333590L);
        c.h.c.s.b collection = viewModel.firestore.a(StringDecoder.decode(-12913937104662L));
        StringBuilder gamePath = Helpers.newBuilder(viewModel.gamesPath);
        GameDetails game = viewModel.game;
        // Reaching this before game is set on the view model throws an uninitialized-property
        // exception, so the game must be loaded before a report is submitted.
        if (game == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-12939706908438L));
            throw null;
        }
        // The target is built by chaining calls with decoded strings, gamesPath joined with the
        // current game's id, and the reported user id as text.
        c.h.c.s.d document = collection.e(gamePath.append(game.getGame().getId()).toString()).a(StringDecoder.decode(-13025606254358L)).e(String.valueOf(userId));
        Intrinsics.checkExpressionValueIsNotNull(document, StringDecoder.decode(-13081440829206L));
        // The target first receives a one-entry map of a decoded key and value. A second one-entry
        // map holding the submitted string then goes to a target derived from it.
        document.b(MapsKt.hashMapOf(new Pair[]{new Pair<>(StringDecoder.decode(-13300484161302L), StringDecoder.decode(-13326253965078L))}));
        c.h.a.e.l.h<Void> task = document.a(StringDecoder.decode(-13364908670742L)).d().b(MapsKt.hashMapOf(new Pair[]{new Pair<>(StringDecoder.decode(-13399268409110L), str2)}));
        c.h.a.e.l.e0_2 taskImpl = (c.h.a.e.l.e0_2) task;
        Objects.requireNonNull(taskImpl);
        Executor executor = c.h.a.e.l.j.a;
        // TaskSuccessLogger and TaskDebugFailureLogger are attached with the same executor.
        // Nothing here waits on the task, so the steps below run whatever its outcome.
        taskImpl.d(executor, TaskSuccessLogger.instance);
        taskImpl.c(executor, TaskDebugFailureLogger.instance);
        List<Long> selectedIds = viewModel.selectedIds;
        long selectedId = userId;
        // The id is added only if absent, so repeated reports of one user leave a single entry.
        // subscribePlayers runs after every report either way.
        if (!selectedIds.contains(selectedId)) {
            viewModel.selectedIds.add(Long.valueOf(selectedId));
        }
        viewModel.subscribePlayers();
        Context context = viewModel.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        // With no context, no stored USER value or no access token, no API request is made, but
        // the steps above have already run.
        User user = (User) Helpers.fromJson(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        if (user != null) {
            String accessToken = user.getAccessToken();
            if (accessToken != null) {
                AddReportRequest addReportRequest = new AddReportRequest(accessToken, Integer.valueOf(userId), Boolean.TRUE, str2);
                Objects.requireNonNull(ApiClient.instance);
                // The call chain ends in IgnoreResultConsumer and IgnoreThrowableConsumer, and its
                // return value is only null-checked, so nothing here reacts to the server's
                // answer.
                Intrinsics.checkExpressionValueIsNotNull(ApiClient.service.addReport(addReportRequest).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(IgnoreResultConsumer.INSTANCE, IgnoreThrowableConsumer.INSTANCE), StringDecoder.decode(-13429333180182L));
            }
        }
        return Unit.INSTANCE;
    }
}
