package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import c.h.c.l.x_2;
import c.h.c.l.y_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Auth's phone verification (a sign-in service, not rebuilt). There is no SMS
 * service here: a verification makes a six-digit code for the number, and the "SMS" is a log line
 * (tag FirebaseAuth) on this device. A malformed number fails as Firebase's does, and more than five
 * codes for one number within an hour fail as too many requests. The app's types are the
 * obfuscated ones ({@link y_2}, {@link x_2}).
 */
public final class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{7,14}");
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Long>> sent = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** The credential for the code the user typed for this verification. */
    public static x_2 getCredential(String verificationId, String smsCode) {
        return INSTANCE.credential(verificationId, smsCode);
    }

    /**
     * timeout and unit are ignored, so no auto-retrieval or timeout callback ever comes, unlike
     * the real call.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  y_2.b callbacks) {
        if (phoneNumber == null || !E164.matcher(phoneNumber).matches()) {
            activity.runOnUiThread(() -> callbacks.d(new c.h.c.l.i("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId;
        synchronized (this) {
            long now = System.currentTimeMillis();
            List<Long> times = sent.computeIfAbsent(phoneNumber, number -> new ArrayList<>());
            times.removeIf(time -> now - time > HOUR);
            // This count per number lives in memory; Firebase's real limits are applied on its
            // servers.
            if (times.size() >= 5) {
                activity.runOnUiThread(() -> callbacks.d(new c.h.c.i(
                        "We have blocked all requests from this device due to unusual activity.")));
                return;
            }
            times.add(now);
            verificationId = UUID.randomUUID().toString();
            String code = String.format("%06d", random.nextInt(1_000_000));
            // Codes are never removed, so each stays valid while the process lives; real
            // verification sessions expire.
            codes.put(verificationId, code);
            Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code + " is your verification code");
        }
        activity.runOnUiThread(() -> callbacks.b(verificationId, new y_2.a(phoneNumber)));
    }

    x_2 credential(String verificationId, String smsCode) {
        return new x_2(verificationId, smsCode);
    }

    /** Whether the code is the one sent for this verification. */
    synchronized boolean matches(String verificationId, String smsCode) {
        String code = codes.get(verificationId);
        return code != null && code.equals(smsCode);
    }
}
