/*
 * Tests the GSM section of the main menu against the server: the manual shown first, the rows for
 * each child, the operator and tariff path for a child without GSM, and reloading after the
 * server's data changes. Static helpers open the section past its manual, read and tap rows, and
 * fire a pull-to-refresh. Tests change fields on the server's children and then refresh, so the
 * list must follow the server's current data.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J13, J15: the GSM section, its rows and the operator choice; its refresh when children change elsewhere. */
public class GsmTest extends AppTest {

    /** Opens the GSM section of the given account and leaves its manual for the list. */
    static Fragment openGsmList(MainMenuActivity main) throws Exception {
        // The list must have rows before the manual is hidden; settle then lets the switch from
        // manual to list take effect.
        final Fragment gsm = open(main, R.id.nav_gsm);
        waitFor("the GSM list", () -> rows(gsm).getCount() > 0);
        click(gsm, R.id.btnHideManual);
        settle();
        return gsm;
    }

    static ListView rows(Fragment gsm) {
        return gsm.getView().findViewById(R.id.lvChildrenGsm);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(ListView list, int position) {
        // Passes the adapter's own item id, so listeners that read the id see the same value as on
        // a real tap; getChildAt needs the row to be laid out, so the position must be on screen.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** Pulls the list down, as a user does to reload it, and waits for the answer. */
    static void refresh(Fragment gsm) throws Exception {
        final SwipeRefreshLayout refresh = gsm.getView().findViewById(R.id.srRefresh);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called directly, as a swipe would; renaming that field
        // in the library breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh indicator turning off marks the end of the reload.
        waitFor("the refreshed list", () -> !refresh.isRefreshing());
        settle();
    }

    static Server.Child child(Server server, String name) {
        for (Server.Child c : server.getChildren()) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        // An AssertionError makes a missing seeded child a clear test failure instead of a null
        // pointer later.
        throw new AssertionError("no child " + name);
    }

    @Test
    public void gsmSectionShowsManualThenBalancesAndRefreshes() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        final Fragment gsm = open(main, R.id.nav_gsm);
        waitFor("the GSM list", () -> rows(gsm).getCount() > 0);
        View view = gsm.getView();
        assertTrue(shown(view.findViewById(R.id.rlManual)));
        assertFalse(shown(view.findViewById(R.id.srRefresh)));
        // Two taps on the right arrow move the manual from its first page to its last, shown as
        // page 3 of 3, where the hide button must be visible.
        click(gsm, R.id.ivRight);
        click(gsm, R.id.ivRight);
        assertEquals(string(R.string.page, 3, 3), text(view, R.id.tvNumberPage));
        assertTrue(shown(view.findViewById(R.id.btnHideManual)));
        click(gsm, R.id.btnHideManual);
        settle();
        assertTrue(shown(view.findViewById(R.id.srRefresh)));

        ListView list = rows(gsm);
        // getChildCount counts the rows actually laid out, one for each of the account's two
        // children.
        assertEquals(2, list.getChildCount());
        View masha = list.getChildAt(0);
        assertEquals("Маша", text(masha, R.id.tvChildName));
        // The first row shows its remaining request count and paid-until date and has the operator
        // block; the second child, without GSM, shows the inactive block instead.
        assertEquals(string(R.string.activity_tarifs_item, "3"), text(masha, R.id.tvChildLocation));
        assertEquals(string(R.string.to, "31.12.2030"), text(masha, R.id.tvChildDate));
        assertTrue(shown(masha.findViewById(R.id.vOperatorBlock)));
        assertTrue(shown(list.getChildAt(1).findViewById(R.id.vChildUnactiveBlock)));

        // The server now holds one request less and Петя waits for his GSM registration.
        child(server, "Маша").gsmCount = "2";
        child(server, "Петя").isGsmWait = 1;
        refresh(gsm);
        // After the refresh the first row shows the lowered count of 2.
        assertEquals(string(R.string.activity_tarifs_item, "2"), text(list.getChildAt(0), R.id.tvChildLocation));
        // A child waiting for registration gets a dialog instead of the operator choice.
        tap(list, 1);
        assertEquals(string(R.string.activity_tarifs_dialog_register),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void childWithoutGsmChoosesItsOperator() throws Exception {
        MainMenuActivity main = login(PRO);
        // Петя has no GSM yet.
        tap(rows(openGsmList(main)), 1);
        OperatorsActivity operators = follow(main, OperatorsActivity.class);
        final ListView list = operators.findViewById(R.id.lvOperators);
        waitFor("the operators", () -> list.getCount() > 0);
        settle();
        // Three operators are drawn; tapping the second opens its tariffs screen, which lists a
        // single tariff.
        assertEquals(3, list.getChildCount());
        assertEquals("Билайн", text(list.getChildAt(1), R.id.tvOperName));

        tap(list, 1);
        ListView tarifList = TarifTest.tariffs(follow(operators, TarifsActivity.class));
        assertEquals(1, tarifList.getChildCount());
        assertEquals("20 запросов", text(tarifList.getChildAt(0), R.id.tvTarifName));
    }

    /** Children removed on the server leave the list empty; children again bring it back. */
    @Test
    public void gsmListEmptiesAndComesBackWithTheServersChildren() throws Exception {
        MainMenuActivity main = login(PRO);
        Fragment gsm = openGsmList(main);
        View empty = gsm.getView().findViewById(R.id.tvEmptyList);
        // Setting parentId to 0 detaches both children from the logged-in parent, whose id is kept
        // so that they can be attached again.
        int parent = server.getParents().get(0).id;
        child(server, "Маша").parentId = 0;
        child(server, "Петя").parentId = 0;
        refresh(gsm);
        assertEquals(0, rows(gsm).getCount());
        assertTrue(shown(empty));

        child(server, "Маша").parentId = parent;
        child(server, "Петя").parentId = parent;
        refresh(gsm);
        assertEquals(2, rows(gsm).getCount());
        // Both the list and the empty label are checked, so an empty label left visible would fail
        // the test.
        assertTrue(shown(rows(gsm)));
        assertFalse(shown(empty));
    }

    @Test
    public void gsmManualShowsItsFirstPageAgainOnReturn() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        open(main, R.id.nav_gsm);
        open(main, R.id.nav_about);
        // After leaving for another section and coming back, the manual pager must have pages
        // again instead of being empty.
        ViewPager pager = open(main, R.id.nav_gsm).getView().findViewById(R.id.vpManual);
        assertTrue(pager.getChildCount() > 0);
    }

    /** GsmPresenter listens to the child manager, so a child added on another screen shows here. */
    @Test
    public void gsmListFollowsAChildAddedElsewhere() throws Exception {
        MainMenuActivity main = login(PRO);
        final Fragment gsm = openGsmList(main);
        assertEquals(2, rows(gsm).getCount());

        // The edit screen is started on its own in ADD mode, not from the GSM section, so the new
        // row can only come from the GSM list following the child manager.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("modificationType", ModificationType.ADD.getValue());
        final EditActivity edit = start(EditActivity.class, add);
        // The form is filled only once the country code spinner has entries.
        waitFor("the country codes", () -> ((Spinner) edit.findViewById(R.id.spCountryCode)).getCount() > 0);
        type(edit, R.id.etName, "Оля");
        type(edit, R.id.etPhoneNumber, "9161230009");
        click(edit, R.id.btnSave);
        waitFor("the added child in the GSM list", () -> rows(gsm).getCount() == 3);
        settle();
        // The new child is appended as the third row.
        assertEquals("Оля", text(rows(gsm).getChildAt(2), R.id.tvChildName));
    }
}
