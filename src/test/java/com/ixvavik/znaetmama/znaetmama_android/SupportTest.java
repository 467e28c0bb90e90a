/*
 * Sends a support message from the drawer's support fragment and checks what the test server
 * keeps. A second test covers the input checks that block sending: an email without a domain dot,
 * and a message of only spaces.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24: a support message reaches the server; its input checks. */
public class SupportTest extends AppTest {

    @Test
    public void messageIsKeptByTheServer() throws Exception {
        Fragment support = open(login(PRO), R.id.nav_support);
        // The spaces around the email are trimmed before sending.
        type(support, R.id.etEmail, " mama@example.com ");
        type(support, R.id.etTextMessage, "Не приходят уведомления");
        click(support, R.id.btnSendEmail);
        settle();

        assertEquals(string(R.string.fragment_support_success), toast());
        Server.Message kept = server.getMessages().get(0);
        // The server keeps the message, the trimmed email, the account's phone and a tOs value of
        // "1".
        assertEquals(Arrays.asList("Не приходят уведомления", "mama@example.com", "79001112233", "1"),
                Arrays.asList(kept.message, kept.email, kept.phone, kept.tOs));
    }

    @Test
    public void badEmailOrEmptyMessageSendsNothing() throws Exception {
        Fragment support = open(login(PLAIN), R.id.nav_support);
        // An email with no dot after "@" is refused on the email field.
        type(support, R.id.etEmail, "mama@example");
        type(support, R.id.etTextMessage, "Вопрос");
        click(support, R.id.btnSendEmail);
        assertEquals(string(R.string.fragment_support_email_error), error(support, R.id.etEmail));

        type(support, R.id.etEmail, "mama@example.com");
        // A message of only spaces counts as empty.
        type(support, R.id.etTextMessage, "   ");
        click(support, R.id.btnSendEmail);
        settle();
        // With a valid email the earlier email error is cleared, and only the message field is
        // marked.
        assertEquals(null, error(support, R.id.etEmail));
        assertEquals(string(R.string.fragment_support_message_error), error(support, R.id.etTextMessage));
        assertTrue(server.getMessages().isEmpty());
    }

    /**
     * Null when the field has no error.
     */
    private static String error(Fragment fragment, int id) {
        CharSequence error = ((EditText) fragment.getView().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
