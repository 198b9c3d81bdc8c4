package c.h.c.y;

import android.os.Bundle;

import java.util.Map;

/**
 * Firebase Messaging's RemoteMessage under its obfuscated name (messaging stand-in): {@code e} the
 * message's extras as delivered, {@code f} its data map once read, {@code A()} its notification
 * payload ({@code a} the body), or null when it has none.
 */
public class p {

    public final Bundle e;
    public Map<String, String> f;

    public p(Bundle extras) {
        this.e = extras;
    }

    public Notification A() {
        String body = e.getString("gcm.notification.body");
        return body != null ? new Notification(body) : null;
    }

    /** The notification payload. */
    public static class Notification {
        public final String a;

        Notification(String body) {
            this.a = body;
        }
    }
}
