package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.h.c.y.p;

/**
 * Stand-in for Firebase Messaging's service (not served). Messages arrive as Firebase delivers them
 * to the app, an intent with action com.google.firebase.MESSAGING_EVENT whose extras are the
 * message ("from", "gcm.notification.body", the data keys); each one is handed to
 * onMessageReceived. A new token arrives the same way, with action
 * com.google.firebase.messaging.NEW_TOKEN and the extra "token".
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(p message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction()) && intent.getExtras() != null) {
            // Runs on the main thread, as onStartCommand does; the real service calls
            // onMessageReceived on a background thread.
            onMessageReceived(new p(intent.getExtras()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
