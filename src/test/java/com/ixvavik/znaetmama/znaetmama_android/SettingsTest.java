/*
 * Changes the account password from the settings fragment and proves it by logging out and back in
 * with the new one. A second test runs the checks made before any request: a wrong old password,
 * and a new password that differs from its repeat. It then makes the server's hash differ from the
 * device's and expects a server refusal that leaves the saved hash alone. Hashes are checked as
 * MD5 of "7", the number and the password.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.UserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** J25: change the password; the checks before the request and a server refusal. */
public class SettingsTest extends AppTest {

    @Test
    public void newPasswordWorksForTheNextLogin() throws Exception {
        MainMenuActivity main = login(PRO);
        Fragment settings = open(main, R.id.nav_settings);
        type(settings, R.id.etOldPassword, PASSWORD);
        type(settings, R.id.etPassword, "garden42");
        type(settings, R.id.etNewPassword, "garden42");
        click(settings, R.id.btnPasswordChange);
        settle();
        assertEquals(string(R.string.fragment_settings_success), toast());
        // The server now keeps the hash of the new password, built as in RegisterTest.
        assertEquals(md5("7" + PRO + "garden42"), server.getParents().get(0).hash);

        // Leaving through the drawer asks for confirmation; the positive button logs out to the
        // login screen.
        open(main, R.id.nav_exit);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        final LoginActivity login = follow(main, LoginActivity.class);
        settle();
        // Logging in with the new password reaches the main menu, so the device and the server
        // agree on it.
        type(login, R.id.etPhoneNumber, PRO);
        type(login, R.id.etPassword, "garden42");
        click(login, R.id.btnLogin);
        waitFor("the main menu", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        follow(login, MainMenuActivity.class);
    }

    @Test
    public void wrongOldOrDifferingNewPasswordsAndAServerRefusal() throws Exception {
        Fragment settings = open(login(PRO), R.id.nav_settings);
        // A wrong old password is caught locally and marked on the old-password field.
        change(settings, "wrong", "garden42", "garden42");
        assertEquals(string(R.string.fragment_settings_error_old_password), error(settings, R.id.etOldPassword));

        change(settings, PASSWORD, "garden42", "garden43");
        // Differing new passwords mark the first new field and clear the repeat.
        assertEquals(string(R.string.fragment_settings_error_new_password), error(settings, R.id.etPassword));
        assertEquals("", ((EditText) settings.getView().findViewById(R.id.etNewPassword)).getText().toString());
        String hash = md5("7" + PRO + PASSWORD);
        // Neither local refusal changed the server's hash.
        assertEquals(hash, server.getParents().get(0).hash);

        // The password was changed on another phone meanwhile: the server refuses the old hash.
        new URL(server.url() + "change_password.php?phone=" + PRO + "&hash=" + hash + "&hash_my="
                + md5("7" + PRO + "other")).openStream().close();
        // The old password still matches the hash the device holds, so the request is sent and the
        // server refuses it.
        change(settings, PASSWORD, "garden42", "garden42");
        settle();
        assertEquals("Ошибка авторизации, войдите заново", toast());
        // After the refusal the device keeps its previous hash.
        assertEquals(hash, new UserAccount(RuntimeEnvironment.getApplication()).getPwdHash());
    }

    /**
     * Fills the three password fields in order and taps change.
     */
    private static void change(Fragment settings, String old, String password, String again) {
        type(settings, R.id.etOldPassword, old);
        type(settings, R.id.etPassword, password);
        type(settings, R.id.etNewPassword, again);
        click(settings, R.id.btnPasswordChange);
    }

    /**
     * Returns null when the field has no error, so absence can be asserted.
     */
    private static String error(Fragment fragment, int id) {
        CharSequence error = ((EditText) fragment.getView().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * getBytes("UTF-8") throws a checked exception, hence throws Exception.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
