package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the listener of Huawei's install referrer library (not served), which the Branch
 * library names in its Huawei store class. The library itself is not on this phone (no Huawei
 * store), so Branch, finding no client, never asks it; the JVM needs the type to load that class.
 */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
