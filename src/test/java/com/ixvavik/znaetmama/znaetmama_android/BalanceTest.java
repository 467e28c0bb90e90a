/*
 * Drives the balance screen of the Pro account against the test server. The first test checks the
 * drawer entries, the shown balance and the default sum. It then checks that paying a typed sum
 * creates a refill order on the server and starts the payment screen with the order's type, id and
 * amount. The second test marks the account expired and checks that a zero or empty sum gets a
 * field error, with no order created and no screen started.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;

import org.junit.Test;

import stubs.server.Server;

import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the balance of a Pro account and its refill. */
public class BalanceTest extends AppTest {

    @Test
    public void proAccountRefillsItsBalance() throws Exception {
        // paid() runs before login because it sets the Pro state and the balance on the server
        // objects that the login reads.
        paid();
        final MainMenuActivity main = login(PRO);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_balance).isVisible());
        assertFalse(drawer.findItem(R.id.nav_pro).isVisible());

        Fragment balance = open(main, R.id.nav_balance);
        View view = balance.getView();
        assertEquals(string(R.string.fragment_balance_value, "150"), text(view, R.id.tvBalance));
        assertFalse(shown(view.findViewById(R.id.tvExpired)));
        // The form starts with 300, which the next line replaces with 450.
        assertEquals("300", text(view, R.id.etSum));

        type(balance, R.id.etSum, "450");
        click(balance, R.id.btnPay);
        // The payment screen starts only after the server has answered with an order, so this
        // polls for a started intent. peek leaves that intent in place for getNextStartedActivity
        // below.
        waitFor("the payment screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Server.Order order = server.getOrders().get(0);
        assertEquals(Server.PAY_REFILL, order.type);
        assertEquals(450, order.amount, 0);
        // Parent id 1 is the PRO account, the owner of the children filtered by the same id in
        // ChildrenTest.
        assertEquals(1, order.parentId);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(YandexPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PaymentType.REFILL.getValue(), pay.getIntExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, 0));
        assertEquals(order.orderId, pay.getStringExtra(YandexPayActivity.PARAM_ORDER_ID));
        assertEquals(450, pay.getDoubleExtra(YandexPayActivity.PARAM_AMMOUNT, 0), 0);
    }

    @Test
    public void expiredAccountIsToldAndOnlyAPositiveSumIsPaid() throws Exception {
        paid();
        server.getParents().get(0).isExpired = 1;
        MainMenuActivity main = login(PRO);
        Fragment balance = open(main, R.id.nav_balance);
        assertTrue(shown(balance.getView().findViewById(R.id.tvExpired)));

        // A zero sum and an empty sum must both give the same field error. settle lets any request
        // that was sent answer before the checks after the loop.
        for (String sum : new String[] {"0", ""}) {
            type(balance, R.id.etSum, sum);
            click(balance, R.id.btnPay);
            settle();
            assertEquals(string(R.string.fragment_balance_sum_error),
                    String.valueOf(((EditText) balance.getView().findViewById(R.id.etSum)).getError()));
        }
        assertTrue(server.getOrders().isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
