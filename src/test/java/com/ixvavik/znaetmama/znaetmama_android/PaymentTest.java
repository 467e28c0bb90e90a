/*
 * Checks the payment screens end to end with Robolectric. The first half drives the SDK-based pay
 * screen: payScreen builds it as its callers do, pay taps Pay and captures the SDK request, and
 * paid feeds back a RESULT_OK answer and checks the toast and the next screen. The second half
 * loads the Interkassa web page and plays its messages through the JavaScript bridge via page.
 * Account state is read back with saved() after each answer, and each screen is started fresh
 * because a handled answer finishes it.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.UserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Map;

import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: paying through the payment SDK stand-in; J18: the Interkassa page and its answers. */
public class PaymentTest extends AppTest {

    /** The payment screen as TarifsActivity, ShareProActivity and BalanceFragment start it. */
    private static YandexPayActivity payScreen(PaymentType type, double amount) {
        // Amount goes in as a double and the type as its int value, so the screen prefills "300.0"
        // and the SDK request carries sum "300.0"; order id "1001" comes back as orderNumber.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YandexPayActivity.class)
                .putExtra(YandexPayActivity.PARAM_KASSA_ID, "YOUR_KASSA_ID")
                .putExtra(YandexPayActivity.PARAM_ORDER_ID, "1001")
                .putExtra(YandexPayActivity.PARAM_AMMOUNT, amount)
                .putExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, type.getValue());
        return start(YandexPayActivity.class, intent);
    }

    /** Taps Pay and returns the request it sent to the payment SDK. */
    private static Intent pay(YandexPayActivity screen) {
        // Taps Pay, then returns the request the screen sent for a result, after checking which
        // activity it targets.
        click(screen, R.id.btnPay);
        Intent sdk = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Drains one entry from the plain started-activity queue, so later getNextStartedActivity
        // checks read only what starts after the payment answer.
        shadowOf(screen).getNextStartedActivity();
        // Compares with the SDK's PaymentActivity by full class name, because the app has its own
        // class of the same simple name.
        assertEquals(ru.yandex.money.android.PaymentActivity.class.getName(), sdk.getComponent().getClassName());
        return sdk;
    }

    /**
     * Builds a new UserAccount from the application context on each call rather than keeping one
     * across the test.
     */
    private static UserAccount saved() {
        return new UserAccount(RuntimeEnvironment.getApplication());
    }

    /**
     * Answers the pay screen as the SDK would on success, then expects the given success toast,
     * the screen finishing, and a start of class next.
     */
    private static void paid(YandexPayActivity screen, Intent sdk, int message, Class<?> next) {
        // The answer is RESULT_OK with no data intent; the shown cases never pass any data, so
        // success follows from the result code alone.
        shadowOf(screen).receiveResult(sdk, Activity.RESULT_OK, null);
        assertEquals(string(message), toast());
        assertTrue(screen.isFinishing());
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void standInAnswersUnpaid() throws Exception {
        paid();
        login(PRO);
        YandexPayActivity screen = payScreen(PaymentType.REFILL, 300);
        // Phone and amount are prefilled; the amount shows the double 300 as "300.0".
        assertEquals("+79001112233", text(screen.getWindow().getDecorView(), R.id.etPhone));
        assertEquals("300.0", text(screen.getWindow().getDecorView(), R.id.etAmount));

        Intent sdk = pay(screen);
        Map<?, ?> params = (Map<?, ?>) sdk.getSerializableExtra(ru.yandex.money.android.PaymentActivity.EXTRA_PARAMS);
        assertEquals("300.0", params.get("sum"));
        assertEquals("1001", params.get("orderNumber"));
        // customerNumber is the logged-in account's id as a string.
        assertEquals("1", params.get("customerNumber"));

        // Builds the SDK's activity from the exact request; it finishes during create, and its
        // result code and data are handed back to the pay screen unchanged.
        Activity standIn = Robolectric.buildActivity(ru.yandex.money.android.PaymentActivity.class, sdk).create().get();
        assertTrue(standIn.isFinishing());
        shadowOf(screen).receiveResult(sdk, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        // A non-OK answer keeps the user on the screen with an error, starts nothing, and leaves
        // the balance at 150.
        assertEquals(string(R.string.error_pay), toast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(150, saved().getBalance(), 0);
    }

    @Test
    public void paidAnswerGivesEachTypesResult() throws Exception {
        paid();
        login(PRO);
        YandexPayActivity gsm = payScreen(PaymentType.GSM, 199);
        // A GSM payment ends in the main menu; the balance is checked only after the refill.
        paid(gsm, pay(gsm), R.string.activity_yandex_pay_gsm_success, MainMenuActivity.class);

        YandexPayActivity refill = payScreen(PaymentType.REFILL, 300);
        paid(refill, pay(refill), R.string.activity_yandex_pay_refill_success, MainMenuActivity.class);
        // 150 before plus the 300 refilled gives 450, so the refill reaches the stored account.
        assertEquals(450, saved().getBalance(), 0);

        YandexPayActivity pro = payScreen(PaymentType.PRO, 299);
        // A PRO payment sends the user to the login screen instead of the main menu.
        paid(pro, pay(pro), R.string.activity_yandex_pay_pro_success, LoginActivity.class);
        // The account is cleared: the launcher asks for a login again.
        assertFalse(start(LoginActivity.class).isFinishing());
    }

    /**
     * Builds the Interkassa screen for a 299.0 payment described as "PRO"; these extras become the
     * page URL's query parameters.
     */
    private static PaymentActivity interkassa() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra(PaymentActivity.PARAM_KASSA_ID, "YOUR_KASSA_ID")
                .putExtra(PaymentActivity.PARAM_ORDER_ID, "1001")
                .putExtra(PaymentActivity.PARAM_AMMOUNT, 299.0)
                .putExtra(PaymentActivity.PARAM_DESC, "PRO");
        return start(PaymentActivity.class, intent);
    }

    /** What the page says through the JS bridge "Android". */
    private static void page(PaymentActivity screen, String message) throws Exception {
        // Takes the object registered under "Android" on the WebView and calls its
        // showToast(String) by reflection. setAccessible lets invoke work even when the bridge's
        // class is not public.
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.wvPayment)).getJavascriptInterface("Android");
        Method showToast = bridge.getClass().getMethod("showToast", String.class);
        showToast.setAccessible(true);
        showToast.invoke(bridge, message);
    }

    @Test
    public void interkassaPageLoadsTheOrderAndAnswers() throws Exception {
        login(PRO);
        PaymentActivity screen = interkassa();
        // The URL carries kassa id, order number, amount as "299.0", currency RUB and the
        // description, in that order.
        assertEquals("https://sci.interkassa.com/?ik_co_id=YOUR_KASSA_ID&ik_pm_no=1001&ik_am=299.0"
                        + "&ik_cur=RUB&ik_desc=PRO&submit=Pay",
                shadowOf((WebView) screen.findViewById(R.id.wvPayment)).getLastLoadedUrl());

        // "#failtarif#" shows the payment error and starts nothing.
        page(screen, "#failtarif#");
        assertEquals(string(R.string.error_pay), toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // "#cancel#" returns to the main menu.
        page(screen, "#cancel#");
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // "#successtarif#" opens the info screen and finishes this one.
        page(screen, "#successtarif#");
        assertEquals(InfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A new screen is needed because the previous one is finishing; "#success#" leads to the
        // login screen.
        screen = interkassa();
        page(screen, "#success#");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(start(LoginActivity.class).isFinishing());
    }
}
