/*
 * First step of a zone wizard, where the user places a point on a Yandex map and picks a radius of
 * 100, 200 or 300. The point comes from tapping the map or from searching the typed address, and
 * this activity is passed to the presenter's decodePoint and decodeAddress calls. The GeoZone
 * returned by presenter.getZone is the shared record: onCreate fills the widgets from it, and the
 * Next menu item writes the address and radius back into it before starting step two. At most one
 * drag-and-drop overlay is meant to be on the map, so every path that redraws or clears the marker
 * removes the current one first.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep1Module;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.components.overlay.DragAndDropItemListener;
import com.ixvavik.znaetmama.znaetmama_android.view.components.overlay.MyDragAndDropOverlay;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.OverlayManager;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.overlay.drag.DragAndDropItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class ZonesStep1Activity extends BaseActivity implements
    IZoneStep1View,
    OnMapListener,
    View.OnClickListener,
    DragAndDropItemListener {

    private EditText mAddressView;
    private RadioButton mHundredView;
    private RadioButton mTwoHundredView;
    private RadioButton mThreeHundredView;

    private MapView mYaMap;
    private MapController mMapController;
    private OverlayManager mOverlayManager;
    /**
     * The overlay last added by setPoint, or null until then; removeOverlay does not reset it, so
     * later removals may target an overlay already gone.
     */
    private MyDragAndDropOverlay overlay = null;

    /**
     * Read at the end of onCreate, so it must already be injected once super.onCreate returns;
     * getModules supplies its module.
     */
    @Inject
    IZoneStep1Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zones_step1);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAddressView = (EditText)findViewById(R.id.etAddress);
        mHundredView = (RadioButton)findViewById(R.id.rbHundred);
        mTwoHundredView = (RadioButton)findViewById(R.id.rbTwoHundred);
        mThreeHundredView = (RadioButton)findViewById(R.id.rbThreeHundred);
        mYaMap = (MapView)findViewById(R.id.yaMap);

        findViewById(R.id.btnSearch).setOnClickListener(this);
        mHundredView.setOnClickListener(this);
        mTwoHundredView.setOnClickListener(this);
        mThreeHundredView.setOnClickListener(this);

        // Hides the map's own zoom, locate, traffic and scale controls and keeps only the built-in
        // screen buttons.
        mYaMap.showZoomButtons(false);
        mYaMap.showFindMeButton(false);
        mYaMap.showJamsButton(false);
        mYaMap.showScaleView(false);
        mYaMap.showBuiltInScreenButtons(true);

        mMapController = mYaMap.getMapController();
        mMapController.addMapListener(this);
        mOverlayManager = mMapController.getOverlayManager();

        GeoZone zone = presenter.getZone();
        mAddressView.setText(zone.getAddress());

        // 300 and 200 check their own buttons; any other stored value, for example 150, falls back
        // to the 100 button.
        int radius = zone.getRadius();
        if(radius == 300) {
            mThreeHundredView.setChecked(true);
        } else if(radius == 200) {
            mTwoHundredView.setChecked(true);
        } else {
            mHundredView.setChecked(true);
        }

        // A coordinate that is exactly 0 counts as not yet chosen, so a zone with latitude 55.7
        // and longitude 0 gets no marker.
        if(zone.getLatitude() != 0 && zone.getLongitude() != 0) {
            setPoint(zone.getLatitude(), zone.getLongitude(), zone.getRadius());
        }
    }

    /**
     * Builds a fresh overlay with one draggable marker and gives the radius to
     * MyDragAndDropOverlay, then zooms and animates to the point. It does not remove the previous
     * overlay, so every caller in this class removes it beforehand.
     */
    @Override
    public void setPoint(double latitude, double longitude, int radius) {

        GeoPoint curPoint = new GeoPoint(latitude, longitude);
        DragAndDropItem pin = new DragAndDropItem(curPoint, getResources().getDrawable(R.mipmap.marker));

        overlay = new MyDragAndDropOverlay(mMapController, this, radius);
        overlay.setDragAndDropItemListener(this);
        overlay.addOverlayItem(pin);
        mMapController.setZoomCurrent(16.00f);
        mMapController.setPositionAnimationTo(curPoint);
        mOverlayManager.addOverlay(overlay);
    }

    /**
     * The module is built with this activity, which gives the presenter a reference back to its
     * view.
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ZoneStep1Module(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zone_step1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts true so the next and home branches report the item as consumed; only unknown
        // items defer to the superclass.
        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.action_next) {

            GeoZone zone = presenter.getZone();
            zone.setAddress(mAddressView.getText().toString());

            // When the radio group has nothing checked, the zone gets 100. Radius clicks only
            // redraw the map, so this is the one place the radius is saved.
            if(mThreeHundredView.isChecked()) {
                zone.setRadius(300);
            } else if(mTwoHundredView.isChecked()) {
                zone.setRadius(200);
            } else {
                zone.setRadius(100);
            }

            // Latitude and longitude are not touched here; they stay as the presenter's zone
            // already holds them.
            navigateNextStep();

        } else if (id == android.R.id.home) {
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void navigateNextStep() {
        Intent intent = new Intent(this, ZonesStep2Activity.class);
        startActivity(intent);
    }

    @Override
    public void onMapActionEvent(MapEvent mapEvent) {
        // Only message code 10 is acted on; every other map event is ignored.
        switch (mapEvent.getMsg())
        {
            case 10:
                // The old marker is removed at once, so it does not stay visible while the tapped
                // point is being decoded.
                if(overlay != null) {
                    mOverlayManager.removeOverlay(overlay);
                }
                ScreenPoint point = new ScreenPoint(mapEvent.getX(), mapEvent.getY());
                // final so the Runnable below can capture it; the screen-to-geo conversion happens
                // here, before the post.
                final GeoPoint geoPoint = mMapController.getGeoPoint(point);
                // Posting to the UI thread keeps the presenter call, and whatever it does to the
                // views, on the main thread whichever thread delivered the map event.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.decodePoint(geoPoint, ZonesStep1Activity.this);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSearch:
                if(overlay != null) {
                    mOverlayManager.removeOverlay(overlay);
                }
                // The address is passed exactly as typed, with no trimming or empty check here.
                presenter.decodeAddress(mAddressView.getText().toString(), this);
                break;
            // Each radius button redraws the marker at the zone's stored point with its own
            // radius, but leaves the zone's radius unchanged until Next.
            case R.id.rbHundred:
                if(overlay != null) {
                    mOverlayManager.removeOverlay(overlay);
                }
                GeoZone zone0 = presenter.getZone();
                if(zone0.getLatitude() != 0 && zone0.getLongitude() != 0) {
                    setPoint(zone0.getLatitude(), zone0.getLongitude(), 100);
                }
                break;
            case R.id.rbTwoHundred:
                if(overlay != null) {
                    mOverlayManager.removeOverlay(overlay);
                }
                GeoZone zone1 = presenter.getZone();
                if(zone1.getLatitude() != 0 && zone1.getLongitude() != 0) {
                    setPoint(zone1.getLatitude(), zone1.getLongitude(), 200);
                }
                break;
            case R.id.rbThreeHundred:
                if(overlay != null) {
                    mOverlayManager.removeOverlay(overlay);
                }
                GeoZone zone = presenter.getZone();
                if(zone.getLatitude() != 0 && zone.getLongitude() != 0) {
                    setPoint(zone.getLatitude(), zone.getLongitude(), 300);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnEndDrag(DragAndDropItem item) {

    }

    /**
     * Tapping the marker only hides it. The zone keeps its coordinates, so a later radius click
     * draws it again.
     */
    @Override
    public void OnSingleTap(DragAndDropItem item) {
        if(overlay != null) {
            mOverlayManager.removeOverlay(overlay);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void writeAddress(String address) {
        // After the address is filled in, the keyboard is closed through the focused view's window
        // token; if nothing has focus it stays as it is.
        mAddressView.setText(address);

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
