/*
 * RxJava error callback for finishing a live user game: it ignores the error and writes one debug
 * line under the tag Live Game.
 */
package app.chat.ui.winner;

import android.util.Log;
import io.reactivex.functions.Consumer;

public final class FinishLogError<T> implements Consumer {
    public static final FinishLogError INSTANCE = new FinishLogError<>();

    @Override
    public void accept(Object error) {
        Log.d("Live Game", "Finish live user game error");
    }
}
