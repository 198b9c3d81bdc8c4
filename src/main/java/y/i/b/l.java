package y.i.b;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * AndroidX NotificationCompat.Builder under its obfuscated name: {@code e} setContentTitle,
 * {@code d} setContentText, {@code h} setStyle, {@code c} setAutoCancel, {@code g} setSound,
 * {@code a} build.
 */
public class l extends NotificationCompat.Builder {

    public l(Context context, String channelId) {
        super(context, channelId);
    }

    public l e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public l d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public l h(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public l c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public l g(Uri sound) {
        setSound(sound);
        return this;
    }

    public android.app.Notification a() {
        return build();
    }
}
