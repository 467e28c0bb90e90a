package com.ixvavik.znaetmama.znaetmama_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixvavik.znaetmama.znaetmama_android.model.StoreFactory;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh replacement server per test, the models pointed at it, and
 * the steps a user takes from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded accounts of the server's data file, both unpaid until paid(); password "secret". */
    protected static final String PRO = "9001112233";
    protected static final String PLAIN = "9004445566";
    protected static final String PASSWORD = "secret";

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty(StoreFactory.SERVER_PROPERTY, server.url());
        System.setProperty(StoreFactory.GEOCODER_PROPERTY, server.geocoderUrl());
    }

    /**
     * The paid state the tests of paid jobs need, set on the server's live objects before logging
     * in, as its data file ships unpaid: the PRO account is Pro with 150 roubles, Маша has three
     * GSM requests and Аня (PLAIN) an unlimited GSM tariff.
     */
    protected void paid() {
        server.getParents().get(0).isPro = true;
        server.getParents().get(0).balance = 150;
        gsmTariff(server.getChildren().get(0), "3", 0);
        gsmTariff(server.getChildren().get(2), "1", 1);
    }

    private static void gsmTariff(Server.Child child, String count, int unlimited) {
        child.isGsm = 1;
        child.gsmCount = count;
        child.gsmUnlimited = unlimited;
        child.gsmDate = "31.12.2030";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as server answers arrive on it. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the requests in flight answer. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given activity started last, checking which one it is. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The launcher, with its country codes loaded from the server. */
    protected static LoginActivity launch() throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        final Spinner codes = login.findViewById(R.id.spCountryCode);
        waitFor("country codes", new Callable<Boolean>() {
            public Boolean call() {
                return codes.getAdapter() != null && codes.getAdapter().getCount() > 0;
            }
        });
        return login;
    }

    /** Logs in from the launcher with country code +7 and opens the main menu with its children. */
    protected static MainMenuActivity login(String number) throws Exception {
        final LoginActivity login = launch();
        type(login, R.id.etPhoneNumber, number);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btnLogin);
        waitFor("the main menu", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        final MainMenuActivity main = follow(login, MainMenuActivity.class);
        waitFor("the children", new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) main.findViewById(R.id.lvChildren)).getCount() > 0;
            }
        });
        return main;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    /** Selects a drawer entry of the main menu and returns the fragment it shows. */
    protected static Fragment open(MainMenuActivity main, int navId) throws Exception {
        main.onNavigationItemSelected(((android.support.design.widget.NavigationView)
                main.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
