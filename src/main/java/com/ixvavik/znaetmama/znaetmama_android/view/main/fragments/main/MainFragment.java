/*
 * Binds the children list and a map to one presenter, which also serves as the list's adapter and
 * builds each row through getListItemView. Selecting a child, by a click or by an id pushed in the
 * arguments, goes to the presenter; setChild draws a child's last position, while setGsmPoint and
 * drawTrack show a GSM fix or a day's track and pin it, so a later setChild for the same child
 * leaves the map alone. The arguments can also ask once for a GSM fix or a track. After each list
 * refresh the fragment resolves a waiting pushed id and, once per instance, offers a refill when
 * the presenter reports an expired balance.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.location.Location;
import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.ChildModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.components.balloon.ImageBalloonItem;
import com.ixvavik.znaetmama.znaetmama_android.view.components.overlay.MyPathOverlay;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * Main screen: the children list (the presenter is its adapter) and a map with the selected
 * child's last position, a GSM fix or a day's track.
 */
public class MainFragment extends BaseFragment implements IMainView, AdapterView.OnItemClickListener {

    /**
     * Applied each time a marker is shown, so a zoom the user chose is replaced.
     */
    private static final float MAP_ZOOM = 15f;

    /**
     * The same object is cast to BaseAdapter for the list, so the presenter's implementation has
     * to extend it.
     */
    @Inject
    IMainPresenter presenter;

    private RelativeLayout mProgressView;
    private View mMiniProgressView;
    private ListView mListView;
    private TextView mMapInfoView;
    private MapView mMapView;
    private MapController mMapController;
    private Overlay mPointOverlay;
    private MyPathOverlay mPathOverlay;

    /**
     * The arguments (GSM request, track, pushed child) and the expiry warning are used once per
     * instance, since MainMenuActivity re-shows the same instance with its first arguments.
     */
    private boolean mArgumentsUsed;
    private boolean mWarningShown;
    /**
     * Child id from a push, selected as soon as the list is not empty.
     */
    private String mPendingChildId;
    /**
     * Whose data is on the map, and whether it is a GSM fix or a track (then setChild for the
     * same child keeps it).
     */
    private int mShownChildId = -1;
    /**
     * True after a GSM fix or track was drawn; a list click, a pushed selection or a new setChild
     * drawing clears it.
     */
    private boolean mPinned;

    public MainFragment() {}

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ChildModule(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mMiniProgressView = view.findViewById(R.id.pbMiniProgress);
        mListView = (ListView) view.findViewById(R.id.lvChildren);
        mMapInfoView = (TextView) view.findViewById(R.id.tvMapInfo);
        mMapView = (MapView) view.findViewById(R.id.yaMap);

        mMapController = mMapView.getMapController();
        mPathOverlay = new MyPathOverlay(mMapController);
        mPointOverlay = new Overlay(mMapController);
        mMapController.getOverlayManager().addOverlay(mPathOverlay);
        mMapController.getOverlayManager().addOverlay(mPointOverlay);
        // A re-created view has new empty overlays, so the record of what was shown is reset with
        // them.
        mShownChildId = -1;
        mPinned = false;

        // Rows load photos, so the loader is set up before the list asks for them.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
        mListView.setAdapter((BaseAdapter) presenter);
        mListView.setOnItemClickListener(this);

        Bundle args = getArguments();
        boolean useArguments = args != null && !mArgumentsUsed;
        // Marked before use, so when the view is created again the same arguments are not applied
        // a second time.
        mArgumentsUsed = true;
        if (useArguments) {
            mPendingChildId = args.getString(MainMenuActivity.PARAM_CHILD_PUSH);
            // If the list is still empty the id stays pending and notifyDataChanged tries again.
            selectPendingChild();
        }

        // The GSM request below needs a selected child, so it is made after the cached list and
        // the pushed selection.
        presenter.getChildListCached();

        if (useArguments) {
            if (args.getBoolean(MainMenuActivity.PARAM_GSM) && presenter.getSelectedChild() != null) {
                presenter.getGsmLocation();
            }
            // 0 means no interval; Now is the child's last position, which setChild shows anyway.
            int interval = args.getInt(MainMenuActivity.PARAM_MAP_INTERVAL, 0);
            // Index 0 and any index past the enum's end are ignored, so a missing or bad extra
            // cannot throw.
            if (interval > 0 && interval < MapInterval.values().length) {
                presenter.getTrack(MapInterval.values()[interval], args.getLong(MainMenuActivity.PARAM_MAP_INTERVAL_DATE, 0));
            }
        }

        checkExpiration();
    }

    /**
     * Shows the expiry warning once per instance. The presenter saves the expiry flag only after
     * it has refreshed the list, so notifyDataChanged checks again after the reply is handled.
     */
    private void checkExpiration() {
        // Presenter may be null if injection has not happened; the flag keeps the dialog to one
        // showing per instance.
        if (!mWarningShown && presenter != null && presenter.isBalanceExpired()) {
            mWarningShown = true;
            showExpirationWarning(presenter.getRefillSum());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter listens to the child manager until told to stop.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void selectPendingChild() {
        // An id can only be matched against loaded rows, so with an empty list it is kept for the
        // next refresh.
        if (!TextUtils.isEmpty(mPendingChildId) && ((BaseAdapter) presenter).getCount() > 0) {
            try {
                presenter.setSelectedChildById(mPendingChildId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mPendingChildId = null;
            // Unpinned so the pushed child's position replaces any GSM fix or track on the map.
            mPinned = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click always unpins, so clicking the child already shown brings back its last
        // position.
        mPinned = false;
        presenter.setSelectedChild(position);
    }

    @Override
    public void showMiniProgress() {
        if (mMiniProgressView != null) {
            mMiniProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideMiniProgress() {
        if (mMiniProgressView != null) {
            mMiniProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Some presenter error paths leave a progress indicator on.
        hideProgress();
        // Some presenter error paths leave a progress indicator on, so both are hidden first.
        hideMiniProgress();
        if (getActivity() != null && !TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setChild(Child child) {
        // Before onViewCreated there are no overlays to draw on, so the call is dropped.
        if (mMapView == null) {
            return;
        }
        // No child means an empty map: marker, track and label are cleared and the pin is
        // released.
        if (child == null) {
            mPointOverlay.clearOverlayItems();
            mPathOverlay.clearOverlayItems();
            setMapInfo(null);
            mShownChildId = -1;
            mPinned = false;
            mMapView.invalidate();
            return;
        }
        // Keeps a GSM fix or track drawn for this child when the list re-selects it.
        if (mPinned && child.getId() == mShownChildId) {
            return;
        }
        mPathOverlay.clearOverlayItems();
        mPointOverlay.clearOverlayItems();
        setMapInfo(null);
        // A child that has not reported yet has no position.
        if (child.getLat() != 0 || child.getLng() != 0) {
            Location location = new Location();
            location.setLatitude(child.getLat());
            location.setLongitude(child.getLng());
            location.setTime(child.getLastPointDate());
            location.setType(child.getTypeString());
            showPoint(location, batteryIcon(child.getBatteryLevel()));
            setMapInfo(child.getStreet());
        }
        mShownChildId = child.getId();
        mPinned = false;
        mMapView.invalidate();
    }

    @Override
    public void setGsmPoint(Location location) {
        if (mMapView == null) {
            return;
        }
        mPathOverlay.clearOverlayItems();
        // A GSM fix has no battery reading, so the balloon gets no icon; showPoint replaces the
        // old marker.
        showPoint(location, 0);
        setMapInfo(location.getStreet());
        pinSelectedChild();
        mMapView.invalidate();
    }

    /**
     * The second argument is the track's day in epoch seconds.
     */
    @Override
    public void drawTrack(List<Location> locations, long dateFrom) {
        if (mMapView == null) {
            return;
        }
        // dateFrom is in seconds and Date wants milliseconds; 86400 becomes 02.01.1970 when the
        // device zone is UTC.
        String day = new SimpleDateFormat("dd.MM.yyyy").format(new Date(dateFrom * 1000));
        mPathOverlay.clearOverlayItems();
        mPointOverlay.clearOverlayItems();
        if (locations == null || locations.isEmpty()) {
            setMapInfo(String.format(getString(R.string.fragment_main_track_empty), day));
        } else {
            for (Location l : locations) {
                // Each point becomes its own small dot in the path overlay.
                mPathOverlay.addOverlayItem(new OverlayItem(new GeoPoint(l.getLatitude(), l.getLongitude()), trackDot()));
            }
            // The marker with its time stands on the last point.
            showPoint(locations.get(locations.size() - 1), 0);
            setMapInfo(String.format(getString(R.string.fragment_main_track), day));
        }
        pinSelectedChild();
        mMapView.invalidate();
    }

    /**
     * Records the presenter's selected child as the one on the map, or -1 when none is selected.
     */
    private void pinSelectedChild() {
        Child child = presenter != null ? presenter.getSelectedChild() : null;
        mShownChildId = child != null ? child.getId() : -1;
        mPinned = true;
    }

    /**
     * Puts the marker with a balloon (time, battery icon; 0 for none) on the point and centres the
     * map on it.
     */
    private void showPoint(Location location, int batteryIcon) {
        // Only one marker is on the map at a time.
        mPointOverlay.clearOverlayItems();
        GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
        OverlayItem item = new OverlayItem(point, getResources().getDrawable(R.mipmap.marker));
        ImageBalloonItem balloon = new ImageBalloonItem(getActivity(), point);
        balloon.setText(location.getDateMapFormat());
        balloon.setBattery(batteryIcon);
        item.setBalloonItem(balloon);
        mPointOverlay.addOverlayItem(item);
        // The zoom is set first, then the map animates to the point.
        mMapController.setZoomCurrent(MAP_ZOOM);
        mMapController.setPositionAnimationTo(point);
    }

    private ShapeDrawable trackDot() {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        // A 12 by 12 pixel blue circle marks each track point.
        dot.setIntrinsicWidth(12);
        dot.setIntrinsicHeight(12);
        dot.getPaint().setColor(Color.rgb(33, 150, 243));
        return dot;
    }

    private void setMapInfo(String text) {
        // Null or empty text hides the label instead of showing a blank bar.
        if (TextUtils.isEmpty(text)) {
            mMapInfoView.setVisibility(View.GONE);
        } else {
            mMapInfoView.setText(text);
            mMapInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Over 70 is high, 21 to 70 medium, anything else low, as in the GSM list.
     */
    private int batteryIcon(int level) {
        // 71 and over give high, 21 to 70 medium; 20, 0 or a negative level give low.
        if (level > 70) {
            return R.mipmap.battery_high;
        } else if (level > 20) {
            return R.mipmap.battery_medium;
        }
        return R.mipmap.battery_low;
    }

    @Override
    public View getListItemView(Child child) {
        // Inflated without a parent, so the row root's layout attributes are not applied.
        View listEntry = LayoutInflater.from(mListView.getContext()).inflate(R.layout.listview_item, null);
        try {
            TextView childNameView = (TextView) listEntry.findViewById(R.id.tvChildName);
            TextView childLocationView = (TextView) listEntry.findViewById(R.id.tvChildLocation);
            TextView childDateView = (TextView) listEntry.findViewById(R.id.tvChildDate);
            ImageView batteryView = (ImageView) listEntry.findViewById(R.id.ivBatteryLevel);
            ImageView childPhotoView = (ImageView) listEntry.findViewById(R.id.ivChildPhoto);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.mipmap.avatar)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            // The photo is fetched by the child's photo name and cached in memory and on disk; a
            // failed load shows the default avatar.
            ImageLoader.getInstance().displayImage(String.format("http://service.example/uploads/photos/%s", child.getPhoto()), childPhotoView, options);

            childNameView.setText(child.getName());
            childLocationView.setText(child.getStreet());
            childDateView.setText(child.getDateInfoFormatted());
            batteryView.setBackgroundResource(batteryIcon(child.getBatteryLevel()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listEntry;
    }

    @Override
    public void showExpirationWarning(double warningValue) {
        if (getActivity() == null) {
            return;
        }
        // Same formatting as the balance screen: 300.0 is shown as "300", 300.5 as "300.5".
        String sum = warningValue == Math.rint(warningValue) ? String.valueOf((long) warningValue) : String.valueOf(warningValue);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format(getString(R.string.fragment_main_expired_warning), sum));
        builder.setPositiveButton(R.string.fragment_main_refill, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Refill opens the balance screen, where the sum can be paid.
                navigateToBalance();
            }
        });
        builder.setNegativeButton(R.string.fragment_main_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void notifyDataChanged() {
        // Now that the list may have rows, a pushed child id waiting from the arguments can be
        // matched.
        selectPendingChild();
        ((BaseAdapter) presenter).notifyDataSetChanged();
        if (mListView != null) {
            // Posted so the expiry check runs after the presenter's reply handling has finished
            // and saved the flag.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    checkExpiration();
                }
            });
        }
    }

    @Override
    public void navigateToTarif() {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.activity_tarifs_dialog_2);
        builder.setPositiveButton(R.string.activity_dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only the yes button leads to the tariffs screen; no just closes the dialog.
                startActivity(new Intent(getActivity(), TarifsActivity.class));
            }
        });
        builder.setNegativeButton(R.string.activity_dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    @Override
    public void navigateToBalance() {
        // The same way Support and FAQ switch the drawer screen.
        Intent intent = new Intent(getActivity(), MainMenuActivity.class);
        // The menu item id tells MainMenuActivity which drawer screen to open.
        intent.putExtra(MainMenuActivity.PARAM_ITEM_MENU, R.id.nav_balance);
        startActivity(intent);
    }

    @Override
    public void showDialogWaitPoint() {
        // Uses the same single-button dialog as showDialog, with a fixed message.
        showDialog(getString(R.string.fragment_main_wait_point));
    }

    @Override
    public void showDialog(String dialogMessage) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(R.string.activity_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }
}
