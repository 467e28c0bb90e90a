/*
 * Robolectric tests for a Pro account's geo-zone screens. Each test logs in, opens the selected
 * child's zones list from the main menu's options and drives ZonesListActivity, the two-step
 * wizard and its finish screen. It then checks both the rows shown and the zones the stubbed
 * Server holds. The list reads as section headers and zone names joined by "|", so a status change
 * shows up as a name moving between the active and disabled sections. Step 1's address comes from
 * the geocoding service because @Before hides the platform geocoder, except in one test, where
 * OneLineGeocoder supplies it. The push test also checks the topics recorded by the GcmPubSub
 * stub, which keeps them in shared preferences so they outlast a new login.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.location.Address;
import android.location.Geocoder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.gcm.GcmPubSub;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.UserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.view.components.horisontallistview.HorizontalListView;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep1Activity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep2Activity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStepFinishActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: a Pro account's geo-zones (list, swipe actions, the add and edit wizard). */
public class ZonesTest extends AppTest {
    /**
     * Expected address for both kinds of lookup: the geocoding service's answer for "красная
     * площадь" and for the point 55.7539, 37.6208, and the line OneLineGeocoder returns for any
     * point.
     */
    private static final String RED_SQUARE = "Россия, Москва, Красная площадь, 1";

    /** No platform geocoder backend: step 1 asks the geocoding service (the replacement server). */
    @Before
    public void noPlatformGeocoder() {
        ShadowGeocoder.setIsPresent(false);
    }

    @Test
    public void listShowsBothSectionsAndSwipeMenuSendsItsAction() throws Exception {
        paid();
        final ZonesListActivity list = zones(login(PRO));
        // Rows 0 and 2 are section headers. At the start Дом (id 1) is active and Школа (id 2) is
        // disabled.
        assertEquals("Активные зоны|Дом|Отключённые зоны|Школа", rows(list));

        // Rejecting Дом at row 1 sets its server status to 0 and moves it under the disabled
        // header. The headers now sit at rows 0 and 1, with Дом at row 2 and Школа at row 3.
        swipe(list, 1, R.string.activity_goe_zone_reject);
        assertEquals(0, zone(1).status);
        assertEquals("Активные зоны|Отключённые зоны|Дом|Школа", rows(list));

        // Row 3 is now Школа. Activating it sets status 1 and moves it above the disabled header,
        // which leaves Дом at row 3 for the delete below.
        swipe(list, 3, R.string.activity_goe_zone_active);
        assertEquals(1, zone(2).status);
        assertEquals("Активные зоны|Школа|Отключённые зоны|Дом", rows(list));

        swipe(list, 3, R.string.activity_goe_zone_delete);
        // After Дом is deleted the server keeps one zone, yet the disabled header stays as the
        // last row with nothing under it.
        assertEquals(1, server.getZones().size());
        assertEquals("Активные зоны|Школа|Отключённые зоны", rows(list));
    }

    @Test
    public void addButtonOfAChildWithoutZonesOpensStepOneOnce() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        ListView children = main.findViewById(R.id.lvChildren);
        // Selects the second child (position 1, id 2). For this child the list must show the
        // vAddNewZone panel.
        children.performItemClick(children.getChildAt(1), 1, 2);
        ZonesListActivity list = zones(main);
        assertTrue(shown(list.findViewById(R.id.vAddNewZone)));

        click(list, R.id.btnAddGeoZone);
        follow(list, ZonesStep1Activity.class);
        // No further activity may be queued after the Step 1 launch, so the add button starts Step
        // 1 a single time.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void addZoneFromAnAddressSearch() throws Exception {
        paid();
        ZonesListActivity list = zones(login(PRO));
        shadowOf(list).clickMenuItem(R.id.action_add);
        final ZonesStep1Activity step1 = follow(list, ZonesStep1Activity.class);
        // With the platform geocoder hidden, the search result has to come from the geocoding
        // service. The wait below holds once etAddress reads RED_SQUARE.
        type(step1, R.id.etAddress, "красная площадь");
        click(step1, R.id.btnSearch);
        waitFor("the found address", new Callable<Boolean>() {
            public Boolean call() {
                return RED_SQUARE.equals(text(step1, R.id.etAddress));
            }
        });
        // This 200 m radio button is what the stored radius of 200 checked at the end comes from.
        click(step1, R.id.rbTwoHundred);
        shadowOf(step1).clickMenuItem(R.id.action_next);

        ZonesStep2Activity step2;
        synchronized (server) {
            // The icons answer only after the strip is on screen.
            step2 = follow(step1, ZonesStep2Activity.class);
        }
        final HorizontalListView icons = step2.findViewById(R.id.hlIcon);
        waitFor("the icon strip", new Callable<Boolean>() {
            public Boolean call() {
                return icons.getChildCount() == 4;
            }
        });
        type(step2, R.id.etName, "Стадион");
        // Clicks the third icon (position 2), and the stored iconId is asserted below as 3, one
        // past the position.
        icons.performItemClick(icons.getChildAt(2), 2, icons.getAdapter().getItemId(2));
        shadowOf(step2).clickMenuItem(R.id.action_ready);
        settle();

        ZonesStepFinishActivity finish = follow(step2, ZonesStepFinishActivity.class);
        assertEquals("Стадион", text(finish, R.id.tvNameZone));
        click(finish, R.id.btnReady);
        // The new zone lands in the active section after Дом, while Школа stays disabled.
        assertEquals("Активные зоны|Дом|Стадион|Отключённые зоны|Школа",
                rows(follow(finish, ZonesListActivity.class)));

        // The new zone is found under id 3, after the two existing ones. Its notification reads
        // SMS with no notification button clicked in this wizard.
        Server.Zone added = zone(3);
        assertEquals(Arrays.asList("Стадион", RED_SQUARE, "SMS"),
                Arrays.asList(added.name, added.address, added.notification));
        assertEquals(3, added.iconId);
        assertEquals(200, added.radius);
        assertEquals(55.7539, added.lat, 1e-6);
    }

    @Test
    public void editZoneFromAMapPointShowsItOnceAndSubscribesItsPush() throws Exception {
        paid();
        ZonesListActivity list = zones(login(PRO));
        ListView rows = list.findViewById(R.id.lvZones);
        // Row 3 is Школа, id 2, in the disabled section.
        rows.performItemClick(rows.getChildAt(3), 3, 2);
        final ZonesStep1Activity step1 = follow(list, ZonesStep1Activity.class);
        // The platform geocoder is hidden, so the tapped point's address comes from the geocoding
        // service, hence the wait.
        tapMap(step1, 55.7539, 37.6208);
        waitFor("the tapped point's address", new Callable<Boolean>() {
            public Boolean call() {
                return RED_SQUARE.equals(text(step1, R.id.etAddress));
            }
        });
        shadowOf(step1).clickMenuItem(R.id.action_next);

        ZonesStep2Activity step2 = follow(step1, ZonesStep2Activity.class);
        settle();
        // Step 2 opens pre-filled with the edited zone's name.
        assertEquals("Школа", text(step2, R.id.etName));
        click(step2, R.id.rbPush);
        final GcmPubSub pubSub = GcmPubSub.getInstance(RuntimeEnvironment.getApplication());
        // Dropping /topics/1 first makes the wait below show that saving subscribed it again
        // rather than that it was left over. The stub keeps topics in the app's preferences, so
        // this instance sees what the app writes.
        pubSub.unsubscribe(null, "/topics/1");
        shadowOf(step2).clickMenuItem(R.id.action_ready);
        settle();
        // Editing keeps the row order, since Школа is still disabled.
        assertEquals("Активные зоны|Дом|Отключённые зоны|Школа",
                rows(follow(step2, ZonesListActivity.class)));
        // The address comes from the tapped point and the notification from rbPush. No radius
        // button was clicked here, and the stored radius reads 300.
        assertEquals(Arrays.asList(RED_SQUARE, "PUSH", 300),
                Arrays.asList(zone(2).address, zone(2).notification, zone(2).radius));
        waitFor("the child's push topic", new Callable<Boolean>() {
            public Boolean call() {
                return pubSub.getTopics().contains("/topics/1");
            }
        });

        // The stored push list gains the child with a separator; a restart subscribes its topics.
        assertEquals("1,2,1", new UserAccount(RuntimeEnvironment.getApplication()).getSubscribeChild());
        // Dropping /topics/2 and logging in again checks that startup subscribes the stored
        // children's topics. The final set is compared exactly, so no other topic may have been
        // subscribed.
        pubSub.unsubscribe(null, "/topics/2");
        follow(start(LoginActivity.class), MainMenuActivity.class);
        waitFor("the push topics", new Callable<Boolean>() {
            public Boolean call() {
                return pubSub.getTopics().contains("/topics/2");
            }
        });
        assertEquals(new HashSet<>(Arrays.asList("/topics/1", "/topics/2")), pubSub.getTopics());
    }

    @Test
    public void cancelledEditLeavesTheRowAsItWas() throws Exception {
        paid();
        ZonesListActivity list = zones(login(PRO));
        ListView rows = list.findViewById(R.id.lvZones);
        // Keeps the row's own GeoZone object so the check after the back press can show the
        // cancelled edit left it unchanged.
        GeoZone home = (GeoZone) rows.getItemAtPosition(1);
        String address = home.getAddress();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        final ZonesStep1Activity step1 = follow(list, ZonesStep1Activity.class);
        tapMap(step1, 55.7539, 37.6208);
        waitFor("the tapped point's address", new Callable<Boolean>() {
            public Boolean call() {
                return RED_SQUARE.equals(text(step1, R.id.etAddress));
            }
        });
        // Leaves step 1 without going on, so the tapped address must not reach the row's object.
        step1.onBackPressed();

        assertEquals(address, home.getAddress());
        assertEquals("Активные зоны|Дом|Отключённые зоны|Школа", rows(list));
        shadowOf(list).clickMenuItem(R.id.action_add);
        // A fresh add starts with an empty address, so nothing from the cancelled edit carries
        // over.
        assertEquals("", text(follow(list, ZonesStep1Activity.class), R.id.etAddress));
    }

    /** A platform geocoder that finds every point at one address of a single line. */
    @Implements(Geocoder.class)
    public static class OneLineGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address found = new Address(Locale.getDefault());
            found.setAddressLine(0, RED_SQUARE);
            return Collections.singletonList(found);
        }
    }

    @Test
    @Config(shadows = OneLineGeocoder.class)
    public void tappedPointTakesAPlatformAddressOfOneLine() throws Exception {
        paid();
        ZonesListActivity list = zones(login(PRO));
        shadowOf(list).clickMenuItem(R.id.action_add);
        ZonesStep1Activity step1 = follow(list, ZonesStep1Activity.class);
        tapMap(step1, 55.7539, 37.6208);
        // There is no waitFor here: the address is expected to be in place once settle() returns.
        settle();
        assertEquals(RED_SQUARE, text(step1, R.id.etAddress));
    }

    /** Opens the zones list of the selected child from the main menu's options. */
    private static ZonesListActivity zones(MainMenuActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_zones);
        ZonesListActivity list = follow(main, ZonesListActivity.class);
        settle();
        return list;
    }

    /** The titles the list's rows show, joined with "|". */
    private static String rows(ZonesListActivity list) throws Exception {
        // Settles first so that the rows reflect any work still pending from the last action.
        settle();
        ListView view = list.findViewById(R.id.lvZones);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < view.getCount(); i++) {
            // Builds each row from the adapter with no view to recycle, so every position counts,
            // not only the ListView's attached children. Header rows are read through tvChildName
            // as well.
            View row = view.getAdapter().getView(i, null, view);
            text.append(i == 0 ? "" : "|").append(((TextView) row.findViewById(R.id.tvChildName)).getText());
        }
        return text.toString();
    }

    /** Taps the swipe menu's item with the given title on a row, then lets the server answer. */
    private static void swipe(ZonesListActivity list, int position, int title) throws Exception {
        ListView view = list.findViewById(R.id.lvZones);
        // getChildAt counts attached children, so position equals the adapter position only while
        // the first visible row is 0. When no TextView in that row shows the title, find returns
        // null and performClick fails.
        find(view.getChildAt(position), string(title)).performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string,
        // or null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapMap(ZonesStep1Activity step1, double lat, double lon) {
        MapView map = step1.findViewById(R.id.yaMap);
        // Projects the point through the map controller, so the touch lands where the controller
        // places those coordinates for its current centre and zoom.
        ScreenPoint point = map.getMapController().getScreenPoint(new GeoPoint(lat, lon));
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP share one time and one position. The MapView stub therefore sees no movement
        // and no hold, and treats them as a single tap sent to the map listeners rather than a
        // long press.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.getX(), point.getY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.getX(), point.getY(), 0));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks the zone up by id in the server's current list, and returns null when it was deleted
     * or never made.
     */
    private Server.Zone zone(int id) {
        for (Server.Zone z : server.getZones()) {
            if (z.id == id) {
                return z;
            }
        }
        return null;
    }
}
