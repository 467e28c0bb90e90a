/*
 * Follows a plain account through the Pro tour in the drawer to the share screen, then checks both
 * exits: rating the app and buying Pro. Buying must first create a PRO order on the test server
 * and then open the pay screen with that order's id and amount. A second test checks that leaving
 * the tour and returning starts it again at its first page.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;

import org.junit.Test;

import stubs.server.Server;

import static com.ixvavik.znaetmama.znaetmama_android.GsmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the Pro tour of a plain account, then rating the app or buying Pro. */
public class ProTest extends AppTest {

    @Test
    public void tourLeadsToRatingOrBuyingPro() throws Exception {
        // A plain account sees the Pro item but no balance item in the drawer.
        MainMenuActivity main = login(PLAIN);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_pro).isVisible());
        assertFalse(drawer.findItem(R.id.nav_balance).isVisible());

        Fragment pro = open(main, R.id.nav_pro);
        View view = pro.getView();
        ViewPager pager = view.findViewById(R.id.vpManual);
        // Five pages, so four taps on the right arrow reach index 4, the last page, labelled 5 of
        // 5.
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            click(pro, R.id.ivRight);
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals(string(R.string.page, 5, 5), text(view, R.id.tvNumberPage));
        // On the last page the right arrow is hidden and the button that closes the tour appears.
        assertFalse(shown(view.findViewById(R.id.ivRight)));
        assertTrue(shown(view.findViewById(R.id.btnHideManual)));
        click(pro, R.id.btnHideManual);
        final ShareProActivity share = follow(main, ShareProActivity.class);

        // Rating opens a VIEW intent at the Play store host.
        click(share, R.id.btnReate);
        Intent rate = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("play.google.com", rate.getData().getHost());

        click(share, R.id.btnBuy);
        // The pay screen starts only after the server answers, so the order exists by the time the
        // start is seen.
        waitFor("the payment screen", () -> shadowOf(share).peekNextStartedActivity() != null);
        Server.Order order = server.getOrders().get(0);
        assertEquals(Server.PAY_PRO, order.type);
        assertEquals(299, order.amount, 0);
        // The order belongs to the logged-in plain account, whose server id is 2.
        assertEquals(2, order.parentId);
        Intent pay = shadowOf(share).getNextStartedActivity();
        assertEquals(YandexPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PaymentType.PRO.getValue(), pay.getIntExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, 0));
        // The pay screen gets the server's order id, not one made on the device.
        assertEquals(order.orderId, pay.getStringExtra(YandexPayActivity.PARAM_ORDER_ID));
        assertEquals(299, pay.getDoubleExtra(YandexPayActivity.PARAM_AMMOUNT, 0), 0);
    }

    /**
     * Visiting About and reopening Pro builds a new tour: index 0, with its pages already laid
     * out.
     */
    @Test
    public void tourShowsItsFirstPageAgainOnReturn() throws Exception {
        MainMenuActivity main = login(PLAIN);
        open(main, R.id.nav_pro);
        open(main, R.id.nav_about);
        ViewPager pager = open(main, R.id.nav_pro).getView().findViewById(R.id.vpManual);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getChildCount() > 0);
    }
}
