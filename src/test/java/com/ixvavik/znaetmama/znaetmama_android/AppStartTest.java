/*
 * Starts the app the way a user does. The launcher must open the login screen with country codes
 * loaded and +7 selected first. After a login has been saved, a new login screen must finish at
 * once and open the main menu with MainFragment in its container.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.support.v4.app.Fragment;
import android.widget.Spinner;

import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.MainFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J0: the app starts; also the README's start command, which prints the screen it opened. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensLoginWithCountryCodes() throws Exception {
        LoginActivity login = launch();
        Spinner codes = login.findViewById(R.id.spCountryCode);
        System.out.println("Opened " + login.getClass().getSimpleName() + " against " + server.url()
                + " with " + codes.getAdapter().getCount() + " country codes, first "
                + codes.getSelectedItem());
        // The first code in the loaded list is the spinner's default selection, so +7 has to come
        // first.
        assertEquals("+7", codes.getSelectedItem().toString());
    }

    @Test
    public void savedLoginGoesStraightToTheMainMenu() throws Exception {
        login(PRO);
        // This is a second login screen started after the first login. It must finish itself and
        // start the main menu, which shows that the login was kept between activities.
        LoginActivity again = start(LoginActivity.class);
        assertTrue(again.isFinishing());
        MainMenuActivity main = follow(again, MainMenuActivity.class);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(shown instanceof MainFragment);
    }
}
