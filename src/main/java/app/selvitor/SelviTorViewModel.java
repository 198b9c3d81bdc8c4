package app.selvitor;

import android.app.Application;

import app.base.AuthViewModel;
import app.remote.request.DateModel;
import app.strings.decode.StringDecoder;
import app.ui.image.Result;

import c0.p.c.h;

import y.q.p;

/**
 * Results and status are published on separate streams; dateModel holds the date saved by the
 * enter-game step.
 */
public final class SelviTorViewModel extends AuthViewModel {
    public DateModel dateModel;
    public final p<Result<Object>> results = new p<>();
    public final p<Result<Object>> status = new p<>();

    public SelviTorViewModel(Application application) {
        super(application);
        String decode = StringDecoder.decode(-5505118519062L);
        // Rejects a null application, but only after the superclass constructor has already
        // received it.
        if (application == null) {
            h.e(decode);
            throw null;
        }
    }
}
