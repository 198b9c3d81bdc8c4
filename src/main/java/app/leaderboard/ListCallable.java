/*
 * Returns the list given at construction from call(), letting WinnersFallbackFunction emit an
 * unchanged winners list.
 */
package app.leaderboard;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListCallable<V> implements Callable {
    public final List items;

    @Override
    public Object call() {
        return this.items;
    }

    public ListCallable(List items) {
        this.items = items;
    }
}
