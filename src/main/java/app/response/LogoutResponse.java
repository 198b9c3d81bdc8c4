package app.response;

/** The server's answer to a logout; the app reads nothing from it. */
public final class LogoutResponse {
}
