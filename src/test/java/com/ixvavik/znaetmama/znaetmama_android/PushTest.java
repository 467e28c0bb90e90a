/*
 * Logs in a Pro account and waits until the push topics it subscribes to equal the expected set.
 * It then delivers a push to the listener service and checks the notification's title. Finally it
 * opens the main menu from the notification's saved intent and checks that the fragment shown is
 * for the child named in the push.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.android.gms.gcm.GcmPubSub;
import com.ixvavik.znaetmama.znaetmama_android.push.PushListenerService;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J22: the children's push topics and a received push opening that child. */
public class PushTest extends AppTest {

    @Test
    public void topicsAreSubscribedAndAPushOpensItsChild() throws Exception {
        login(PRO);
        final Context app = RuntimeEnvironment.getApplication();
        // Compared as a set, so subscription order does not matter; the condition holds only when
        // there are exactly the two topics and no others.
        waitFor("the topics", () -> GcmPubSub.getInstance(app).getTopics()
                .equals(new HashSet<>(Arrays.asList("/topics/1", "/topics/2"))));

        // The push body is JSON naming the child, the zone, the child's id and the action.
        Intent push = new Intent(app, PushListenerService.class).putExtra(PushListenerService.PARAM_MESSAGE,
                "{\"child_name\":\"Петя\",\"zone\":\"Школа\",\"child_id\":\"2\",\"action\":\"вошёл\"}");
        // create then startCommand (flags 0, start id 1) runs the service on this one intent.
        Robolectric.buildService(PushListenerService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's title is the child's name from the push.
        assertEquals("Петя", shadowOf(notification).getContentTitle().toString());

        // Starts the main menu with the intent saved in the notification's PendingIntent, as a tap
        // on the notification would.
        MainMenuActivity main = start(MainMenuActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        settle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The fragment in the container shows the map info for child 2.
        assertEquals("Москва, улица Льва Толстого, 16",
                ((TextView) list.getView().findViewById(R.id.tvMapInfo)).getText().toString());
    }
}
