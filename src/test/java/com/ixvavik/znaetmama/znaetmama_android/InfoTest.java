/*
 * Checks the child's info card opened from the main menu: the fields shown for the first child,
 * and where each button leads, including the CALL_PHONE permission round trip before a call. The
 * next helper clicks a button and returns the intent that the click started, so each button is
 * checked on its own. The battery tests check the consumption list for a pro account and that a
 * plain account opens nothing.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.view.battery.BatteryConsumptionActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J12 and J21: the child's card and its buttons; the battery consumption. */
public class InfoTest extends AppTest {

    private static String text(InfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private static Intent next(InfoActivity info, int button) {
        click(info, button);
        // getNextStartedActivity takes the queued intent off the queue, so each call sees only
        // what the latest click started.
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void cardShowsTheChildAndItsButtonsLeadOn() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_info);
        InfoActivity info = follow(main, InfoActivity.class);
        assertEquals("Маша", text(info, R.id.tvChildName));
        assertEquals(string(R.string.fragment_list_item_battery_on), text(info, R.id.tvChildIsActive));
        assertEquals("Москва, Тверская улица, 7", text(info, R.id.tvStreet));
        assertEquals("[gps] 15 м.", text(info, R.id.tvType));
        assertEquals("+7 (916) 1230001", text(info, R.id.tvChildPhone));
        assertEquals(string(R.string.activity_info_btn_gsm_count, "3"), text(info, R.id.btnGSM));

        // CALL_PHONE is asked for first; the call is placed once it is granted.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(info, R.id.ivPhone).getAction());
        // The shadow records the request, so the test can answer it with the same request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The permission is granted on the application first, and then the result is delivered by
        // hand, as the system does after the user accepts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number sits in the URI's scheme-specific part; trim drops any spaces around it.
        assertEquals("+79161230001", call.getData().getSchemeSpecificPart().trim());
        Intent sms = next(info, R.id.ivSMS);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("+79161230001", sms.getData().getSchemeSpecificPart().trim());
        Intent map = next(info, R.id.btShowMap);
        assertEquals(MainMenuActivity.class.getName(), map.getComponent().getClassName());
        // The default of true makes the test fail when the extra is missing, so the map button
        // must set PARAM_GSM to false explicitly.
        assertFalse(map.getBooleanExtra(MainMenuActivity.PARAM_GSM, true));
        assertEquals(ZonesListActivity.class.getName(), next(info, R.id.btnZones).getComponent().getClassName());
        assertEquals(MainMenuActivity.class.getName(), next(info, R.id.btnGSM).getComponent().getClassName());
    }

    @Test
    public void batteryConsumptionListsThePhonesReports() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_battery_consumption);
        BatteryConsumptionActivity battery = follow(main, BatteryConsumptionActivity.class);
        ListView rows = battery.findViewById(R.id.lvConsumption);
        waitFor("the readings", () -> rows.getCount() > 0);
        // Twelve track reports and the last one.
        assertEquals(13, rows.getCount());
        // Index 12 is the thirteenth and last row, the final report, whose text ends with the
        // battery percentage.
        assertEquals(true, rows.getAdapter().getItem(12).toString().endsWith(" — 28 %"));
    }

    @Test
    public void batteryConsumptionIsForProAccountsOnly() throws Exception {
        MainMenuActivity main = login(PLAIN);
        shadowOf(main).clickMenuItem(R.id.action_battery_consumption);
        // No started activity means a plain account gets no battery screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
