package com.google.firebase.iid;

import c.h.c.u.u;

import java.util.UUID;

/**
 * Stand-in for Firebase InstanceId (not served): this device's messaging token, made once and kept
 * for the app's run. {@code f} is getInstance and {@code g} getInstanceId, under the names the app
 * calls; the result is the obfuscated InstanceIdResult {@link u}.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * New each process; the real token is stored and survives restarts.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId f() {
        return INSTANCE;
    }

    public c.h.a.e.l.h<u> g() {
        c.h.a.e.l.i<u> source = new c.h.a.e.l.i<>();
        source.setResult(new u(token));
        return source.task();
    }
}
