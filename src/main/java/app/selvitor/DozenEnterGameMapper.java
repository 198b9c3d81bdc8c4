/*
 * A stream step that takes the server's date from the previous call, stores it on the view model
 * and turns it into the request that enters the given tournament's game.
 */
package app.selvitor;

import io.reactivex.functions.Function;
import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameRequest;
import app.strings.decode.StringDecoder;

import c0.p.c.h;

import com.dalvinor.winquik.data.remote.ApiInterface;

import java.util.Objects;

public final class DozenEnterGameMapper<T, R> implements Function {
    public final Tournament dozenSummary;
    public final User userSession;
    public final SelviTorViewModel viewModel;

    public DozenEnterGameMapper(SelviTorViewModel selviTorViewModel, User user, Tournament tournament) {
        this.viewModel = selviTorViewModel;
        this.userSession = user;
        this.dozenSummary = tournament;
    }

    public final Object apply(Object obj) {
        DateModel dateModel = (DateModel) obj;
        String paramName = StringDecoder.decode(-5114276495126L);
        if (dateModel == null) {
            h.e(paramName);
            throw null;
        }
        // Stored before the request is built, so the view model holds the date for this game once
        // the step runs.
        this.viewModel.dateModel = dateModel;
        Objects.requireNonNull(ApiClient.instance);
        ApiInterface service = ApiClient.service;
        User user = this.userSession;
        String a = user != null ? user.getAccessToken() : null;
        // With no user or no token, a fixed fallback string is sent as the token instead of
        // failing.
        if (a == null) {
            a = StringDecoder.decode(-5127161397014L);
        }
        String str = a;
        // dozenSummary must be non-null here; its id is sent as text.
        String valueOf = String.valueOf(this.dozenSummary.getId());
        // The call's result is returned as the value of this step.
        return service.enterGameSelviTor(new GameRequest(str, valueOf));
    }
}
