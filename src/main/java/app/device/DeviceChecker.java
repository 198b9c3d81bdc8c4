/*
 * isHooked asks the package manager for each known hooking app, then scans the current call stack
 * for class names of hooking frameworks. isRooted looks for an su file in common directories. Both
 * return at the first hit and keep no state between calls.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The device checks the splash and the main screen run before letting the user in: a hooking
 * framework (Xposed, Substrate) on the device or in the running code, and su binaries.
 */
public final class DeviceChecker {

    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer",
            "com.saurik.substrate", "io.va.exposed", "org.meowcat.edxposed.manager"};

    private static final String[] SU_DIRECTORIES = {"/sbin/", "/system/bin/", "/system/xbin/",
            "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

    public final boolean isHooked(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : HOOK_PACKAGES) {
            try {
                // Throws NameNotFoundException when the package is absent, so reaching the next
                // line means the package was found.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        // A fresh Throwable's stack trace lists the frames that led to this call, so a framework
        // that wraps the callers shows up as one of those frames.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String type = element.getClassName();
            if (type.startsWith("de.robv.android.xposed.") || type.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }

    public final boolean isRooted() {
        for (String directory : SU_DIRECTORIES) {
            // Only checks that the file exists, not whether it can run; for example,
            // "/system/xbin/" gives "/system/xbin/su".
            if (new File(directory + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
