/*
 * Turns an incoming push message into a system notification. onMessageReceived takes the JSON
 * string from the data bundle and hands it to ParseJson. sendNotification then builds a
 * notification whose tap opens MainMenuActivity with the child id as an extra. The child id serves
 * as both the notification id and the PendingIntent request code, so a newer push for the same
 * child replaces that child's earlier notification.
 */
package com.ixvavik.znaetmama.znaetmama_android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmListenerService;
import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.utils.ParseJson;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

/**
 * Receives a geo-zone push and shows a notification that opens the main screen on that child.
 * The push data carries the JSON (child_name, zone, child_id, action) under the key "message".
 */
public class PushListenerService extends GcmListenerService {

    public static final String PARAM_MESSAGE = "message";
    private static final String CHANNEL_ID = "zones";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A null bundle and a missing key both give null, and isEmpty also rejects "", so neither
        // case shows a notification.
        String message = data != null ? data.getString(PARAM_MESSAGE) : null;
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ParseJson push = new ParseJson();
        push.ParseJSON(message);
        sendNotification(push);
    }

    private void sendNotification(ParseJson push) {
        String childId = push.getIdChild();
        if (childId == null) {
            // The JSON could not be read.
            return;
        }
        // Non-numeric child ids fall back to 0 and all share that one notification slot; for
        // example, "17" gives id 17 and "a1" gives 0.
        int notificationId = 0;
        try {
            notificationId = Integer.parseInt(childId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, MainMenuActivity.class);
        // NEW_TASK is needed because a service context starts the activity; CLEAR_TOP brings an
        // existing MainMenuActivity forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MainMenuActivity.PARAM_CHILD_PUSH, childId);
        // One request code per child, so each child's notification keeps its own extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = !TextUtils.isEmpty(push.getNameChild()) ? push.getNameChild() : getString(R.string.app_name);
        // String.format prints a null zone or action as the text "null".
        String text = String.format(getString(R.string.push_zone_text), push.getNameZone(), push.getAction());

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Calling this on every push is harmless because an
        // existing channel with the same id is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting again with the same id replaces the notification already shown under it.
        manager.notify(notificationId, builder.build());
    }
}
