package y.i.b;

import androidx.core.app.NotificationCompat;

/** AndroidX NotificationCompat.BigTextStyle under its obfuscated name: {@code b} is bigText. */
public class k extends NotificationCompat.BigTextStyle {

    public k b(CharSequence text) {
        bigText(text);
        return this;
    }
}
