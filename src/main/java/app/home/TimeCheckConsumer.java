/*
 * Receives the server's current date, stores it on the parent LoadStep's game and compares it with
 * the game's start time. The game is posted to the view model's balance LiveData unless the start
 * lies 0 to 300 seconds ahead, in which case null is posted. Parse failures are rethrown unchanged
 * through sneakyThrow.
 */
package app.home;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.remote.request.DateModel;
import app.response.GameDetails;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TimeCheckConsumer<T> implements Consumer {

    public final LoadStep parent;

    public TimeCheckConsumer(LoadStep loadStep) {
        this.parent = loadStep;
    }

    @Override
    public void accept(Object obj) {
        try {
            DateModel dateModel = (DateModel) obj;

            this.parent.game.gameInfo = dateModel;
            SimpleDateFormat format = new SimpleDateFormat(a0.c.b.a.a(-14722118336278L));
            GameDetails gameDetails = this.parent.game.gameState;
            if (gameDetails == null) {
                // A game without details fails here, after gameInfo has already been set.
                Intrinsics.throwNpe();
                throw null;
            }
            Date parse = format.parse(gameDetails.getStartTime());
            Date parse2 = new SimpleDateFormat(a0.c.b.a.a(-14816607616790L)).parse(dateModel.getDate());
            Intrinsics.checkExpressionValueIsNotNull(parse, a0.c.b.a.a(-14902506962710L));
            long time = parse.getTime();
            Intrinsics.checkExpressionValueIsNotNull(parse2, a0.c.b.a.a(-14962636504854L));
            // toSeconds truncates, so a gap of 300999 ms counts as 300 s and stays inside the
            // window.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(time - parse2.getTime());
            // Nothing is published while the start is at most five minutes away.
            if (0L > seconds || 300 < seconds) {
                // Example: a start 600 s after the server date, or one already passed (negative
                // seconds), posts the game.
                LoadStep loadStep = this.parent;
                loadStep.viewModel.balance.postValue(loadStep.game);
                return;
            }
            // Within 0 to 300 seconds inclusive null is posted; a start 180 s ahead lands here.
            this.parent.viewModel.balance.postValue(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
