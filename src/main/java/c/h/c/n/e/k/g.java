/*
 * Two static device checks forwarded to the library's CommonUtils: q reports whether the device is
 * an emulator and s whether it is rooted, each judged from the given context.
 */
package c.h.c.n.e.k;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

/** Crashlytics' CommonUtils under its obfuscated name: {@code q} isEmulator, {@code s} isRooted. */
public final class g extends CommonUtils {

    private g() {
    }

    public static boolean q(Context context) {
        return isEmulator(context);
    }

    public static boolean s(Context context) {
        return isRooted(context);
    }
}
