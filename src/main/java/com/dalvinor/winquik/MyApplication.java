package com.dalvinor.winquik;

import android.app.Application;

import com.dalvinor.winquik.data.Info;

import io.branch.referral.Branch;

import kotlin.jvm.internal.Intrinsics;

/**
 * The static instance is set in onCreate, so getInstance only works after the application has
 * been created.
 */
public final class MyApplication extends Application {

    public static MyApplication instance;

    public final Info info = new Info();

    /**
     * Throws instead of returning null when called before onCreate has stored the instance.
     */
    public static final MyApplication getInstance() {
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

        // Branch set-up: the key from the manifest meta-data or a string resource, the activity
        // lifecycle callbacks and the preinstall data, all through the library's public entry.
        Branch.getAutoInstance(this);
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
