/*
 * Checks logging out from the drawer. After login the app subscribes to one messaging topic per
 * child, and confirming the exit dialog must unsubscribe them all, finish the main menu, open the
 * login screen and empty the stored preferences. The topic changes happen asynchronously, so both
 * the subscription and the removal are awaited before the assertions.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.gcm.GcmPubSub;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J26: log out from the drawer: topics unsubscribed, the account cleared, the login screen. */
public class LogoutTest extends AppTest {

    @Test
    public void exitUnsubscribesClearsTheAccountAndOpensLogin() throws Exception {
        final GcmPubSub topics = GcmPubSub.getInstance(RuntimeEnvironment.getApplication());
        MainMenuActivity main = login(PRO);
        // The account's two children give two topics.
        waitFor("the children's topics", () -> topics.getTopics().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("/topics/1", "/topics/2")), topics.getTopics());

        open(main, R.id.nav_exit);
        AlertDialog exit = (AlertDialog) dialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the topics to go", () -> topics.getTopics().isEmpty());
        assertTrue(main.isFinishing());

        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        // The preferences file is read by name with mode 0, private; an empty map means the
        // account data was cleared.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ixvavik.znaetmama_2", 0).getAll().isEmpty());
    }
}
