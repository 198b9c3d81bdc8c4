package y.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX ContextCompat under its obfuscated name: {@code a} is checkSelfPermission. */
public class a extends ContextCompat {

    protected a() {
    }

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
