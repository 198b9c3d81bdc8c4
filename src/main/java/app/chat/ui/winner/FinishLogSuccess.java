/*
 * RxJava success callback for finishing a live user game: it does not read the result and only
 * writes a debug line.
 */
package app.chat.ui.winner;

import android.util.Log;
import io.reactivex.functions.Consumer;

public final class FinishLogSuccess<T> implements Consumer {
    public static final FinishLogSuccess INSTANCE = new FinishLogSuccess<>();

    @Override
    public void accept(Object gameDetails) {
        Log.d("Live Game", "Finish live user game success");
    }
}
