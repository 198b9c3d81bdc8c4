package app.chat.ui.winner;

import android.util.Log;

/**
 * Shared success handler for finishing a game; it only writes a debug log.
 */
public final class FinishLogSuccess<T> implements a0.e.q.b {
    public static final FinishLogSuccess INSTANCE = new FinishLogSuccess<>();

    @Override
    public void a(Object gameDetails) {
        Log.d("Live Game", "Finish live user game success");
    }
}
