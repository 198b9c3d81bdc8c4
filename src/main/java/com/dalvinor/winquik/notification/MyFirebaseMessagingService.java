/*
 * Handles incoming push messages. It logs the sender. When the message has the payload read
 * through A(), it copies the bundle's string entries into a data map and checks shared preferences
 * for a saved user. Only if a user is found does it post a notification whose tap opens
 * MainActivity with the message's type and challenge_id. The data map is cached on the message's f
 * field, so later reads reuse it, and token refreshes are only logged.
 */
package com.dalvinor.winquik.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import c.h.c.y.p;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import app.model.User;
import com.dalvinor.winquik.ui.main.MainActivity;
import com.winquikapp.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(p remoteMessage) {
        String from = remoteMessage.e.getString("from");
        // A message whose bundle has no 'from' string ends here with a NullPointerException,
        // before anything is logged.
        if (from == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Log.d(TAG, "From: " + from);

        // Check if message contains a notification payload.
        if (remoteMessage.A() != null) {

            // Field a of the object from A() becomes the notification text; a null value stops
            // handling with a NullPointerException.
            String body = remoteMessage.A().a;
            if(body == null){
                Intrinsics.throwNpe();
                throw null;
            }

            // Build the data map from the message bundle on first access
            if (remoteMessage.f == null) {
                Bundle bundle = remoteMessage.e;
                ArrayMap<String, String> map = new ArrayMap<>();
                // Only String values are copied; values of other types in the bundle are skipped.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        // Keys starting with 'google.' or 'gcm.' and the three named metadata keys
                        // are dropped, so a bundle of from, gcm.key, type=invite and
                        // challenge_id=12 yields the map {type=invite, challenge_id=12}.
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            map.put(key, stringValue);
                        }
                    }
                }
                remoteMessage.f = map;
            }
            Map<String,String > data = remoteMessage.f;

            Context ctx = this.getApplicationContext();
            SharedPreferences prefs = null;
            if(ctx != null){
                prefs = ctx.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE);
            }
            User user = null;
            if(prefs != null){
                // Gson returns null for the empty default, so with no saved USER entry no
                // notification is built, though the body is still logged below.
                String userJson = prefs.getString("USER", "");
                user = (User) (new Gson()).fromJson(userJson, User.class);
            }
            if (user != null) {

                // A key missing from the data map puts a null extra, which MainActivity reads back
                // as null.
                Intent intent = new Intent(this, MainActivity.class)
                        .putExtra("type", data.get("type"))
                        .putExtra("challenge_id", data.get("challenge_id"));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                // PendingIntent, and each new message overwrites its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                String channelId = getString(R.string.default_notification_channel_id);
                Intrinsics.checkExpressionValueIsNotNull(channelId, "getString(R.string.defau…_notification_channel_id)");
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                        channelId);
                notificationBuilder.setSmallIcon(R.drawable.ic_white_icon);
                notificationBuilder.setContentTitle(getString(R.string.app_name));
                notificationBuilder.setContentText(body);
                NotificationCompat.BigTextStyle notificationStyle2 = new NotificationCompat.BigTextStyle();
                notificationStyle2.bigText(body);

                notificationBuilder.setStyle(notificationStyle2);
                notificationBuilder.setColor(getBaseContext().getColor(R.color.colorOrange));
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);

                NotificationChannel mChannel = new NotificationChannel(channelId,
                        "ChannelTeamTree",
                        NotificationManager.IMPORTANCE_DEFAULT);
                if(notificationManager == null){
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Re-creating a channel with an existing id keeps its importance and user
                // settings, so running this for every message does not reset them.
                notificationManager.createNotificationChannel(mChannel);

                // The fixed id 0 makes each new notification replace the previous one instead of
                // stacking.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            }

            Log.d(TAG, "Message Notification Body: " + remoteMessage.A().a);

        }
    }

    @Override
    public void onNewToken(String token) {
        if(token == null){
            c0.p.c.h.e("token");
            throw null;
        }
        Log.d(TAG, "Refreshed token: " + token);
    }



    /**
     * An instance field, not a static one, used as the log tag by both callbacks.
     */
    public final String TAG = "MyFirebaseMsgService";

}
