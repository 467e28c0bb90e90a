/*
 * Buys a GSM tariff from the GSM list, through the confirm dialog and the tariff list, up to the
 * payment screen. Checks the tariff rows, then the order the server records before the payment
 * screen starts. A second test makes the server refuse authorization and expects an error, no
 * order and no payment screen. tariffs is shared because it waits for the list to fill and settle
 * before rows are read.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;

import org.junit.Test;

import stubs.server.Server;

import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.rows;
import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.tap;
import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: buying a GSM tariff up to the payment screen; a server error answer on the way. */
public class TarifTest extends AppTest {

    /**
     * Waits until the adapter has items, then settles so the rows exist as child views that
     * getChildAt can read.
     */
    static ListView tariffs(TarifsActivity tarifs) throws Exception {
        final ListView list = tarifs.findViewById(R.id.lvTarifs);
        waitFor("the tariffs", () -> list.getCount() > 0);
        settle();
        return list;
    }

    @Test
    public void gsmChildBuysATariffAndGoesToPayment() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        // Tapping the first GSM row asks whether to buy a tariff; confirming opens the tariff
        // list.
        tap(rows(GsmTest.openGsmList(main)), 0);
        Dialog buy = dialog();
        assertEquals(string(R.string.activity_tarifs_dialog),
                ((TextView) buy.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) buy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        final TarifsActivity tarifs = follow(main, TarifsActivity.class);

        ListView list = tariffs(tarifs);
        // Two rows: a limit of 10 at 49, and an unlimited one.
        assertEquals(2, list.getChildCount());
        assertEquals(string(R.string.activity_tarifs_item, "10"), text(list.getChildAt(0), R.id.tvLimit));
        assertEquals(string(R.string.rub, "49"), text(list.getChildAt(0), R.id.tvPrice));
        assertEquals(string(R.string.activity_tarifs_item, string(R.string.fragment_tarif_infi)),
                text(list.getChildAt(1), R.id.tvLimit));

        // Choosing the second tariff creates an order first; the payment screen starts only after
        // the server answers.
        tap(list, 1);
        waitFor("the payment screen", () -> shadowOf(tarifs).peekNextStartedActivity() != null);
        Server.Order order = server.getOrders().get(0);
        assertEquals(Server.PAY_GSM, order.type);
        assertEquals(199, order.amount, 0);
        // The order records tariff 12 for child 1, the child tapped in the GSM list.
        assertEquals(12, order.tarifId);
        assertEquals(1, order.childId);
        Intent pay = shadowOf(tarifs).getNextStartedActivity();
        assertEquals(YandexPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PaymentType.GSM.getValue(), pay.getIntExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, 0));
        // The payment screen carries the server's order id and the amount 199 as a double.
        assertEquals(order.orderId, pay.getStringExtra(YandexPayActivity.PARAM_ORDER_ID));
        assertEquals(199, pay.getDoubleExtra(YandexPayActivity.PARAM_AMMOUNT, 0), 0);
    }

    @Test
    public void serverErrorOnPaymentIsShownAndNothingIsOrdered() throws Exception {
        login(PRO);
        // Opens the tariffs directly after login, skipping the GSM list and dialog.
        final TarifsActivity tarifs = start(TarifsActivity.class);
        ListView list = tariffs(tarifs);
        // The password was changed on another phone: the saved hash is no longer the server's.
        server.getParents().get(0).hash = "0";
        tap(list, 0);
        // Waits for any toast, then checks it is the server's authorization error.
        waitFor("the error", () -> toast() != null);
        assertEquals("Ошибка авторизации, войдите заново", toast());
        // The refusal creates no order and starts no payment screen.
        assertTrue(server.getOrders().isEmpty());
        assertNull(shadowOf(tarifs).getNextStartedActivity());
    }
}
