/*
 * Checks logging in through the login screen: a successful login that reaches the main menu and
 * stores the OS type on the server's parent record, input checks that stop the request, and a
 * wrong password answered with the server's message. The parent helper looks a parent up by login
 * and returns null when none matches, and the tests read its tOs field to tell whether a login
 * request reached the server.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.widget.EditText;

import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J1: log in with country code, phone and password; its input checks and a refused login. */
public class LoginTest extends AppTest {

    @Test
    public void loginOpensTheMainMenuAndSendsTheOsType() throws Exception {
        MainMenuActivity main = login(PLAIN);
        assertFalse(main.isFinishing());
        // t_os is OsTypes.ANDROID as a number, the same value the other endpoints send.
        assertEquals("1", parent("79004445566").tOs);
    }

    @Test
    public void badInputShowsAFieldErrorAndSendsNothing() throws Exception {
        LoginActivity login = launch();
        EditText phone = login.findViewById(R.id.etPhoneNumber);
        EditText password = login.findViewById(R.id.etPassword);
        // An empty number, a short one and a grouped but incomplete one must each fail the phone
        // check.
        String[] badPhones = {"", "900111", "900-111-22"};
        for (String bad : badPhones) {
            type(login, R.id.etPhoneNumber, bad);
            type(login, R.id.etPassword, PASSWORD);
            click(login, R.id.btnLogin);
            // The bad value is the assertion message, so a failure names the input that passed;
            // String.valueOf turns a missing error into the text null, so the comparison fails
            // instead of throwing.
            assertEquals(bad, string(R.string.phone_number_error), String.valueOf(phone.getError()));
            assertNull(password.getError());
        }
        type(login, R.id.etPhoneNumber, PLAIN);
        // A password made only of spaces counts as empty.
        type(login, R.id.etPassword, "  ");
        click(login, R.id.btnLogin);
        assertEquals(string(R.string.phone_password_error), String.valueOf(password.getError()));
        assertNull(phone.getError());
        settle();
        assertFalse(login.isFinishing());
        // A null tOs shows that no login request was sent.
        assertNull(parent("79004445566").tOs);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = launch();
        type(login, R.id.etPhoneNumber, PLAIN);
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnLogin);
        waitFor("the server's answer", () -> "Неверный логин или пароль".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Starting the login screen again must not finish it at once.
        assertFalse(start(LoginActivity.class).isFinishing());
    }

    private Server.Parent parent(String login) {
        for (Server.Parent p : server.getParents()) {
            if (p.login.equals(login)) {
                return p;
            }
        }
        return null;
    }
}
