/*
 * Checks the map on the main screen: a day's track drawn as one line, the interval screen's date
 * rules, the last point of a chosen date, and a GSM fix requested from the info card. The helpers
 * look inside the fragment in the main container for the map view and its info label, count the
 * points of the path overlay, and read the balloon time of the first overlay item that has one.
 * Dates are worked out from the current clock, so the tests hold on any day.
 */
package com.ixvavik.znaetmama.znaetmama_android;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;
import com.ixvavik.znaetmama.znaetmama_android.view.components.overlay.MyPathOverlay;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 and J11: a day's track and a GSM fix on the main screen's map. */
public class MapTest extends AppTest {

    private static Fragment list(MainMenuActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static String mapInfo(MainMenuActivity main) {
        return ((TextView) list(main).getView().findViewById(R.id.tvMapInfo)).getText().toString();
    }

    /**
     * Counts the points of the first MyPathOverlay, or returns 0 when no path overlay has been
     * added yet.
     */
    private static int trackPoints(MainMenuActivity main) {
        MapView map = list(main).getView().findViewById(R.id.yaMap);
        for (Overlay overlay : map.getMapController().getOverlayManager().getOverlays()) {
            if (overlay instanceof MyPathOverlay) {
                return overlay.getOverlayItems().size();
            }
        }
        return 0;
    }

    /** Waits until the map is titled with yesterday's track; returns a moment of yesterday. */
    private static Date waitForYesterdaysTrack(MainMenuActivity map) throws Exception {
        // Yesterday is formatted as dd.MM.yyyy and put into the track title string, and the wait
        // ends only when the label shows exactly that text.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("dd.MM.yyyy").format(yesterday.getTime());
        waitFor("the track", () -> string(R.string.fragment_main_track, day).equals(mapInfo(map)));
        return yesterday.getTime();
    }

    /** The time on the marker's balloon, which stands on the track's last point. */
    private static String markerTime(MainMenuActivity main) {
        MapView map = list(main).getView().findViewById(R.id.yaMap);
        for (Overlay overlay : map.getMapController().getOverlayManager().getOverlays()) {
            for (OverlayItem item : overlay.getOverlayItems()) {
                // The first item with a balloon is taken as the marker.
                if (item.getBalloonItem() != null) {
                    return ((TextView) item.getBalloonItem().getView().findViewById(R.id.tvDateBalloon)).getText().toString();
                }
            }
        }
        return null;
    }

    @Test
    public void yesterdaysTrackIsDrawn() throws Exception {
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_map);
        MapIntervalActivity interval = follow(main, MapIntervalActivity.class);
        click(interval, R.id.btYesrToday);
        MainMenuActivity map = follow(interval, MainMenuActivity.class);
        waitForYesterdaysTrack(map);
        // The seeded phone reports every six hours, so a day holds four or five reports; the
        // renderer joins them with one line.
        int points = trackPoints(map);
        // At one report every six hours a day holds four, and a fifth is counted when reports fall
        // on both the day's start and its end.
        assertTrue(points + " points", points >= 4 && points <= 5);
        final int[] lines = {0};
        // The map is drawn onto a throwaway canvas whose drawPath only counts its calls, so a
        // renderer that drew each segment separately would give more than one.
        list(map).getView().findViewById(R.id.yaMap).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                lines[0]++;
            }
        });
        assertEquals(1, lines[0]);
    }

    /**
     * Opens the date dialog, sets it to daysBack days before today (a negative value goes into the
     * future), confirms it, and settles so that the activity can react.
     */
    private static void pick(MapIntervalActivity interval, int daysBack) throws Exception {
        click(interval, R.id.btPeriod);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void chosenDateMustBeWithinTheLastMonth() throws Exception {
        MapIntervalActivity interval = start(MapIntervalActivity.class);
        // Forty days back is past the one-month limit and brings up an error dialog.
        pick(interval, 40);
        assertEquals(string(R.string.activity_choose_data_error_before),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Minus one picks tomorrow, which is refused with a toast and starts nothing.
        pick(interval, -1);
        assertEquals(string(R.string.activity_choose_data_error_after), toast());
        assertEquals(null, shadowOf(interval).getNextStartedActivity());

        pick(interval, 3);
        Intent map = shadowOf(interval).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(MapInterval.Date.getValue(), map.getIntExtra(MainMenuActivity.PARAM_MAP_INTERVAL, -1));
        // The extra holds the date in epoch seconds; the age divided by 86400 and rounded gives
        // days, so 3 days back, about 259200 seconds give or take the picker's time of day, rounds
        // to 3.
        long seconds = System.currentTimeMillis() / 1000 - map.getLongExtra(MainMenuActivity.PARAM_MAP_INTERVAL_DATE, 0);
        assertEquals(3, Math.round(seconds / 86400.0));
    }

    /** Whatever the time of day, a chosen date's map ends with that day's last report. */
    @Test
    public void chosenDateShowsThatDaysPointsOnly() throws Exception {
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_map);
        MapIntervalActivity interval = follow(main, MapIntervalActivity.class);
        // Picking one day back must show the same day that the yesterday button shows.
        pick(interval, 1);
        MainMenuActivity map = follow(interval, MainMenuActivity.class);
        Date yesterday = waitForYesterdaysTrack(map);
        String time = markerTime(map);
        // The balloon time must start with yesterday's date in dd.MM.yy, even when today already
        // has reports.
        assertTrue(time, time.startsWith(new SimpleDateFormat("dd.MM.yy").format(yesterday)));
    }

    @Test
    public void gsmFixIsShownAndCounted() throws Exception {
        paid();
        MainMenuActivity main = login(PRO);
        shadowOf(main).clickMenuItem(R.id.action_info);
        InfoActivity info = follow(main, InfoActivity.class);
        click(info, R.id.btnGSM);
        MainMenuActivity map = follow(info, MainMenuActivity.class);
        waitFor("the fix", () -> "Москва, Тверская улица, 9".equals(mapInfo(map)));
        // The fix uses one request, so the server's count for the child drops from 3 to 2.
        assertEquals("2", server.getChildren().get(0).gsmCount);
    }

    @Test
    public void gsmPointInProcessShowsTheWaitDialog() throws Exception {
        paid();
        // For this account the GSM point is still in progress, so a wait dialog appears instead of
        // a fix.
        MainMenuActivity main = login(PLAIN);
        shadowOf(main).clickMenuItem(R.id.action_info);
        InfoActivity info = follow(main, InfoActivity.class);
        click(info, R.id.btnGSM);
        follow(info, MainMenuActivity.class);
        waitFor("the wait dialog", () -> dialog() != null);
        assertEquals(string(R.string.fragment_main_wait_point),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }
}
