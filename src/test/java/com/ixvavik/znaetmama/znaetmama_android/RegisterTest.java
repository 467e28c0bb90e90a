/*
 * Registers an account through the form and checks the stored login and password hash, then the
 * first-run tour that follows. Registration is checked through the test server's parent list. A
 * second test walks the form's refusals in turn: short number, empty password, unchecked
 * agreement, and finally a number the server already knows. openRegister waits for the country
 * codes to load before the form is used, and md5 rebuilds the hash the server is expected to keep.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.register.RegisterActivity;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2: register a parent account, then the first-run tour; the form's checks and a refused number. */
public class RegisterTest extends AppTest {

    @Test
    public void registerStoresTheAccountAndOpensTheTour() throws Exception {
        final RegisterActivity register = openRegister();
        ((Spinner) register.findViewById(R.id.spCountryCode)).setSelection(1);
        // The stored login is the code at spinner position 1 (digits only) followed by this
        // number.
        type(register, R.id.etPhoneNumber, "291234567");
        type(register, R.id.etPassword, "pass1");
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.btnRegister);
        waitFor("the tour", register::isFinishing);

        Server.Parent added = null;
        // Scans every parent; the last one whose login matches is kept, and added stays null when
        // none matches.
        for (Server.Parent p : server.getParents()) {
            added = "375291234567".equals(p.login) ? p : added;
        }
        // The server keeps the lower-case MD5 of the code without "+", the number and the password.
        assertEquals(md5("375291234567pass1"), added.hash);

        // The tour shows its welcome pager with the main view hidden.
        AddActivity tour = follow(register, AddActivity.class);
        assertTrue(shown(tour.findViewById(R.id.vpWelcome)));
        assertFalse(shown(tour.findViewById(R.id.lMainView)));
        // The account is kept: the launcher now goes straight on.
        assertTrue(start(LoginActivity.class).isFinishing());
    }

    @Test
    public void badFormOrTakenNumberKeepsTheUserOnTheForm() throws Exception {
        RegisterActivity register = openRegister();
        EditText phone = register.findViewById(R.id.etPhoneNumber);
        EditText password = register.findViewById(R.id.etPassword);
        // Taken before the attempts, so the later size check proves the local refusals created no
        // account.
        int parents = server.getParents().size();

        // Five digits fail the phone check.
        type(register, R.id.etPhoneNumber, "90012");
        type(register, R.id.etPassword, "pass1");
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.btnRegister);
        assertEquals(string(R.string.phone_number_error), String.valueOf(phone.getError()));

        // A valid number with an empty password fails the password check.
        type(register, R.id.etPhoneNumber, "9007778899");
        type(register, R.id.etPassword, "");
        click(register, R.id.btnRegister);
        assertEquals(string(R.string.phone_password_error), String.valueOf(password.getError()));

        type(register, R.id.etPassword, "pass1");
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(false);
        // With the agreement unchecked the form only shows a toast.
        click(register, R.id.btnRegister);
        assertEquals(string(R.string.activity_register_agreement_error), toast());
        settle();
        assertEquals(parents, server.getParents().size());

        // PLAIN is an existing account's number, so only the server can refuse it.
        type(register, R.id.etPhoneNumber, PLAIN);
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.btnRegister);
        waitFor("the server's answer", () -> "Пользователь с таким номером уже зарегистрирован".equals(toast()));
        assertFalse(register.isFinishing());
        // After the refusal the progress overlay is hidden again and the form stays usable.
        assertEquals(View.GONE, register.findViewById(R.id.rlProgress).getVisibility());
    }

    private static RegisterActivity openRegister() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.btnRegister);
        final RegisterActivity register = follow(login, RegisterActivity.class);
        final Spinner codes = register.findViewById(R.id.spCountryCode);
        // setSelection(1) needs a second code in the adapter, so this waits until more than one is
        // loaded.
        waitFor("country codes", () -> codes.getAdapter() != null && codes.getAdapter().getCount() > 1);
        return register;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // The digest is read as a positive BigInteger and padded to 32 hex digits, so a leading
        // zero byte is kept; for example 0x0a… prints as "0a…" and not "a…".
        return String.format("%032x", new BigInteger(1, d));
    }
}
