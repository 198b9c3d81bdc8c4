package app.home;

import app.response.LogoutResponse;

/**
 * Ignores the logout response; nothing follows on success.
 */
public final class NoOpConsumer<T> implements a0.e.q.b {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public void a(Object obj) {
        LogoutResponse logoutResponse = (LogoutResponse) obj;
    }
}
