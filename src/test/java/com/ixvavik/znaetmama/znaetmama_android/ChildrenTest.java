/*
 * Exercises the children list of the main menu against the test server. Picking a child changes
 * the caption under the map, and an expired account gets a warning that leads to the balance. A
 * child added from a stubbed phone book, or deleted through the edit screen, must show up both on
 * the server and in the next list. The last test drives ChildManager directly, without the UI. It
 * checks the listener list, the one-shot modified flag, and how the selection is kept by id across
 * a reload.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.ChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManagerListener;
import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.balance.BalanceFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5, J7, J9: the children list, adding and deleting a child; the child manager's rules. */
public class ChildrenTest extends AppTest {

    /** The phone book as the contact picker's row query sees it: one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports to the framework that the provider started.
         */
        public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection and selection, and returns a new cursor with the same single
         * name-and-number row every time. Any lookup the picked contact triggers therefore gets
         * that row.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            cursor.addRow(new Object[]{"Оля", "+7 (916) 123-00-04"});
            return cursor;
        }
        /**
         * The write methods change nothing and report nothing changed. The tests only query this
         * provider.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Reads whatever fragment fills the container, so it works on any main menu whose current
     * fragment holds the children list.
     */
    private static ListView list(MainMenuActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return f.getView().findViewById(R.id.lvChildren);
    }

    private static String row(ListView list, int i) {
        return row(list, i, R.id.tvChildName);
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a laid-out child, so rows that
     * are not drawn can be read too.
     */
    private static String row(ListView list, int i, int field) {
        View view = list.getAdapter().getView(i, null, list);
        return ((TextView) view.findViewById(field)).getText().toString();
    }

    private static String mapInfo(MainMenuActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return ((TextView) f.getView().findViewById(R.id.tvMapInfo)).getText().toString();
    }

    @Test
    public void listShowsChildrenAndPickingOneMovesTheMap() throws Exception {
        MainMenuActivity main = login(PRO);
        ListView list = list(main);
        // The PRO account owns two of the seeded children, and the list shows only those.
        assertEquals(2, list.getCount());
        assertEquals("Маша", row(list, 0));
        assertEquals("Москва, Тверская улица, 7", mapInfo(main));
        // Clicks position 1 with id 2, the second row. A null view is enough for the list's item
        // click.
        list.performItemClick(null, 1, 2);
        assertEquals("Москва, улица Льва Толстого, 16", mapInfo(main));
    }

    @Test
    public void expiredBalanceWarningLeadsToTheBalance() throws Exception {
        paid();
        server.getParents().get(0).isExpired = 1;
        MainMenuActivity main = login(PRO);
        // The warning is a dialog that shows once the expired account's data has arrived after
        // login.
        waitFor("the warning", () -> dialog() != null);
        // The warning quotes 300, the same default sum the balance form starts with.
        assertEquals(string(R.string.fragment_main_expired_warning, "300"),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button.
        dialog().findViewById(android.R.id.button1).performClick();
        settle();
        // The balance opens as a new main menu activity whose container holds BalanceFragment, not
        // as a fragment swap inside this one.
        MainMenuActivity balance = follow(main, MainMenuActivity.class);
        assertTrue(balance.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof BalanceFragment);
    }

    @Test
    public void childAddedFromContactsIsListedAndOnTheServer() throws Exception {
        // Registers the stub under the contacts authority so the picker's queries reach it. The
        // permission grant lets those queries run.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainMenuActivity main = login(PRO);
        open(main, R.id.nav_add_child);
        AddActivity add = follow(main, AddActivity.class);
        click(add, R.id.btnSelectContact);
        // The picker is only recorded, not run. Its result is fed back by hand with a phone row
        // URI, and the stub answers any query on that URI.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        // The picked contact goes on to the edit screen. settle lets that screen load before Save
        // is pressed.
        EditActivity edit = follow(add, EditActivity.class);
        settle();
        click(edit, R.id.btnSave);
        waitFor("the list", () -> edit.isFinishing());
        assertEquals("Контакт добавился", toast());

        // Index 3, because the new child is appended after the three seeded children.
        Server.Child added = server.getChildren().get(3);
        assertEquals("Оля", added.name);
        // Only the digits of the phone book number reach the server: "+7 (916) 123-00-04" loses
        // the plus sign, spaces, brackets and dashes and becomes "79161230004".
        assertEquals("79161230004", added.phone);
        MainMenuActivity listed = follow(edit, MainMenuActivity.class);
        ListView list = list(listed);
        assertEquals(3, list.getCount());
        assertEquals("Оля", row(list, 2));
        // The next main screen shows what the server knows of the new child's phone.
        shadowOf(listed).clickMenuItem(R.id.action_map);
        MapIntervalActivity interval = follow(listed, MapIntervalActivity.class);
        // The on-line choice opens yet another main menu. waitFor polls until that menu's row for
        // the new child shows the address the server holds for it.
        click(interval, R.id.btOnLine);
        ListView again = list(follow(interval, MainMenuActivity.class));
        waitFor("the new child's address", () -> "Москва, улица Новый Арбат, 15".equals(row(again, 2, R.id.tvChildLocation)));
    }

    @Test
    public void deletedChildLeavesTheListAndTheServer() throws Exception {
        MainMenuActivity main = login(PRO);
        // Selects the second child, which the edit menu entry then opens.
        list(main).performItemClick(null, 1, 2);
        shadowOf(main).clickMenuItem(R.id.action_edit);
        EditActivity edit = follow(main, EditActivity.class);
        settle();
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        // Confirms the delete dialog with its positive button.
        dialog().findViewById(android.R.id.button1).performClick();
        waitFor("the list", () -> edit.isFinishing());
        assertEquals("Контакт удалился", toast());

        // After the delete, only one child of parent 1 remains on the server.
        assertEquals(1, server.getChildren().stream().filter(c -> c.parentId == 1).count());
        ListView list = list(follow(edit, MainMenuActivity.class));
        assertEquals(1, list.getCount());
        assertEquals("Маша", row(list, 0));
    }

    @Test
    public void managerTellsEveryListenerAndKeepsTheSelectionById() {
        ChildManager manager = new ChildManager(RuntimeEnvironment.getApplication());
        final List<String> told = new ArrayList<>();
        IChildManagerListener list = () -> told.add("list");
        IChildManagerListener card = () -> told.add("card");
        manager.setOnDataChangedListener(list);
        manager.setOnDataChangedListener(card);
        // A new lambda equals no listener that was added, so removing it changes nothing. The told
        // list shows both listeners called, in the order they were added.
        manager.removeOnDataChangedListener(() -> told.add("never added"));
        manager.notifyDataChanged();
        assertEquals("[list, card]", told.toString());
        // The next screen shows the changed list; the ones after it reload from the server.
        assertTrue(manager.IsListModified());
        // The first read after a notify returned true, and this second read gives false.
        assertFalse(manager.IsListModified());

        manager.removeOnDataChangedListener(list);
        manager.notifyDataChanged();
        assertEquals("[list, card, card]", told.toString());

        // A new manager has no selected child.
        assertNull(manager.getSelectedChild());
        manager.addChild(child(1, "Маша"));
        manager.addChild(child(2, "Петя"));
        manager.setSelectedChild(manager.getList().get(1));
        // After the list is cleared and reloaded with the same ids, the selection follows id 2 to
        // the new object and reports its new name.
        manager.clearList();
        manager.addChild(child(1, "Маша"));
        manager.addChild(child(2, "Пётр"));
        assertEquals("Пётр", manager.getSelectedChild().getName());
        // Removing the selected child's id moves the selection to the child that remains.
        manager.removeChild(2);
        assertEquals("Маша", manager.getSelectedChild().getName());
    }

    private static Child child(int id, String name) {
        Child child = new Child();
        child.setId(id);
        child.setName(name);
        return child;
    }
}
