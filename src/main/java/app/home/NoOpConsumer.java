/*
 * Shared stateless consumer that receives a logout response and discards it.
 */
package app.home;

import app.response.LogoutResponse;
import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public void accept(Object obj) {
        LogoutResponse logoutResponse = (LogoutResponse) obj;
    }
}
