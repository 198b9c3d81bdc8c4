package app.chat.ui.winner;

import android.util.Log;

/**
 * Shared error handler for finishing a game; the error itself is not logged.
 */
public final class FinishLogError<T> implements a0.e.q.b {
    public static final FinishLogError INSTANCE = new FinishLogError<>();

    @Override
    public void a(Object error) {
        Log.d("Live Game", "Finish live user game error");
    }
}
