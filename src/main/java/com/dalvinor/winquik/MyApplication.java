package com.dalvinor.winquik;

import a0.a.b.e;
import a0.a.b.f;
import a0.a.b.g0_2;
import a0.a.b.j;
import a0.a.b.p;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvinor.winquik.data.Info;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * The static instance is set in onCreate, so getInstance2 only works after the application has
 * been created.
 */
public final class MyApplication extends Application {

    public static MyApplication instance;

    public final Info info = new Info();

    /**
     * Throws instead of returning null when called before onCreate has stored the instance.
     */
    public static final MyApplication getInstance2() {
        MyApplication mi = instance;
        if(mi != null)
            return instance;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        g0_2.b("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3");
        g0_2.h = true;

        e.v = true;
        // Read before the singleton exists so that a disabled state at startup wins over the later
        // check.
        boolean wasDisabled = !p.a(this);
        if (e.u == null) {
            // Create the Branch singleton and resolve its key
            e.u = new e(getApplicationContext());
            boolean enabled = p.a(this);
            // Once wasDisabled is true, p.a stays false even if the second check reports enabled.
            p.a = wasDisabled ? false : enabled;
            String branchKey = null;
            if (TextUtils.isEmpty(null)) {
                // In test mode the test key name is used, and the live key serves as a fallback
                // further down.
                String keyName = p.a ? "io.branch.sdk.BranchKey.test" : "io.branch.sdk.BranchKey";
                // Look the key up in the manifest meta-data first
                try {
                    // 128 is PackageManager.GET_META_DATA; without that flag metaData comes back
                    // null.
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        branchKey = metaData.getString(keyName);
                        if (branchKey == null && p.a) {
                            branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey");
                        }
                    }
                } catch (Exception ignored) {
                }
                // Then fall back to a string resource of the same name
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        Resources resources = getResources();
                        // getIdentifier returns 0 when no such resource exists, and getString then
                        // throws, which the catch absorbs.
                        branchKey = resources.getString(resources.getIdentifier(keyName, "string", getPackageName()));
                    } catch (Exception ignored) {
                    }
                }
            }
            if (TextUtils.isEmpty(branchKey)) {
                g0_2.a("Warning: Please enter your branch_key in your project's Manifest file!");
                // A placeholder keeps the key non-empty so the steps below still run when no key
                // is configured.
                branchKey = "bnc_no_value";
            }
            // When C reports a change of key, the queued and cached state tied to the old key is
            // cleared.
            if (e.u.b_3.C(branchKey)) {
                e.u.i_2.clear();
                e.u.f.a();
            }
            e.u.d = getApplicationContext();
            e.v = true;
            e branch = e.u;
            try {
                // Unregistering first keeps a repeated call from registering the same callbacks
                // twice.
                unregisterActivityLifecycleCallbacks(branch.q = new f());
                registerActivityLifecycleCallbacks(branch.q);
                e.w = true;
            } catch (NoSuchMethodError | NoClassDefFoundError ex) {
                e.w = false;
                e.v = false;
                g0_2.a("BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.");
            }
        }

        e branchInstance = e.u;
        if (branchInstance != null) {
            // Read the preinstall path from the system properties
            String val = null;
            try {
                // SystemProperties is hidden from the public SDK, so it is reached by reflection,
                // and any failure leaves val null.
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = SystemProperties.getMethod("get", String.class);
                val = (String) getMethod.invoke(null, "io.branch.preinstall.apps.path");
            }
            catch (Exception ignored) {
            }

            // Handle the preinstall data on a background thread when the property is set
            final String finalVal = val;
            // The preinstall work only starts when the property holds a value, and it runs off the
            // main thread.
            if (!TextUtils.isEmpty(val)) {
                new Thread(new j(finalVal, branchInstance, this)).start();
            }
        }
    }

    // True when the running package matches the native package name and is com.winquikapp.
    public final boolean isWinquikPackage() {
        // Both checks must hold: the native package must match the installed package name and must
        // also equal com.winquikapp.
        return Intrinsics.areEqual(getPackageName(), info.getPackage())
                &&
                (Intrinsics.areEqual("com.winquikapp", info.getPackage()));
    }
}
