/*
 * Opens the recovery screen from the login screen's link and checks two cases. A known number is
 * sent to the server and the screen closes with a confirmation. An empty or unknown number leaves
 * the screen open, and the server records nothing.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.widget.EditText;

import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.RecoveryActivity;

import org.junit.Test;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3: recover the password by the full phone number; an empty or unknown number. */
public class RecoveryTest extends AppTest {

    @Test
    public void recoveryIsSentForTheAccountAndReturnsToLogin() throws Exception {
        final RecoveryActivity recovery = openRecovery();
        // The number is typed with "+", spaces and a dash; the server receives only its digits.
        type(recovery, R.id.etPhoneNumber, "+7 900 444-55-66");
        click(recovery, R.id.btnRecovery);
        waitFor("the login screen", recovery::isFinishing);
        assertEquals(string(R.string.activity_recovery_complete), toast());
        Server.Recovery sent = server.getRecoveries().get(0);
        assertEquals("79004445566", sent.phone);
        // The request is tied to the account the number belongs to, id 2.
        assertEquals(2, sent.parentId);
    }

    @Test
    public void emptyOrUnknownNumberIsRefused() throws Exception {
        final RecoveryActivity recovery = openRecovery();
        // With an empty field the check fails before any request; settle confirms nothing closes
        // the screen later.
        click(recovery, R.id.btnRecovery);
        EditText phone = recovery.findViewById(R.id.etPhoneNumber);
        assertEquals(string(R.string.phone_number_error), String.valueOf(phone.getError()));
        settle();
        assertFalse(recovery.isFinishing());

        type(recovery, R.id.etPhoneNumber, "79990000000");
        click(recovery, R.id.btnRecovery);
        // An unknown number reaches the server, whose refusal text is shown as a toast.
        waitFor("the server's answer", () -> "Пользователь с таким номером не найден".equals(toast()));
        assertTrue(server.getRecoveries().isEmpty());
    }

    private static RecoveryActivity openRecovery() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.tvRecovery);
        return follow(login, RecoveryActivity.class);
    }
}
