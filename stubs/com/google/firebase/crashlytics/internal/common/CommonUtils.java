package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

/**
 * Stand-in for Firebase Crashlytics' CommonUtils (not served): the emulator and root checks the app
 * calls, computed from android.os.Build, the device id and the file system.
 */
public class CommonUtils {

    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};

    protected CommonUtils() {
    }

    /** An emulator's build: an sdk product, goldfish or ranchu hardware, or no device id. */
    public static boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || androidId == null;
    }

    /** A rooted device: a test-keys build or an su binary, on a device that is not an emulator. */
    public static boolean isRooted(Context context) {
        // An emulator is never rooted here; the real check still reports Superuser.apk there, and
        // looks only at it and xbin/su.
        if (isEmulator(context)) {
            return false;
        }
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
