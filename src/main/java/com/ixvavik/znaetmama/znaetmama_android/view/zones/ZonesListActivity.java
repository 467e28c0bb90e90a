/*
 * Shows one child's geo zones beneath a header with the child's name, phone and photo. The
 * injected presenter is also the adapter of the SwipeMenuListView and calls back through
 * IZonesListView. Row view types 0 and 1 are zone rows with different swipe menus, and type 2 uses
 * the separator layout. onCreate first loads the cached zones and the child info. A
 * pull-to-refresh reloads the list. Taps, swipe-menu actions and the add button all forward to the
 * presenter, which in turn calls back here for navigation and redraws.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.config.MenuType;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZonesListModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview.SwipeMenu;
import com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview.SwipeMenuCreator;
import com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview.SwipeMenuItem;
import com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview.SwipeMenuListView;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Zones list activity
 */
public class ZonesListActivity extends BaseActivity implements IZonesListView,
        AdapterView.OnItemClickListener, SwipeMenuCreator,
        SwipeMenuListView.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Set by the generated inject adapter; it must also be a BaseAdapter, because it is cast to
     * one for the list.
     */
    @Inject
    IZonesListPresenter presenter;

    /**
     * Header views filled by showInfo.
     */
    private TextView mChildNameView;
    private TextView mChildPhoneView;
    private ImageView mChildPhotoView;
    private RelativeLayout mProgressView;

    /**
     * List whose per-row swipe menus are built in create().
     */
    private SwipeMenuListView mListView;
    /**
     * Pull-to-refresh wrapper; only showError and notifyDataChanged stop its spinner.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Empty-state container; showAddButton and hideAddButton swap it with the list.
     */
    private LinearLayout mAddNewZoneView;
    private Button mAddNewZoneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The home arrow is handled in onOptionsItemSelected, which opens the info screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mListView = (SwipeMenuListView) findViewById(R.id.lvZones);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srRefresh);
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        mChildNameView = (TextView) findViewById(R.id.tvChildName);
        mChildPhoneView = (TextView) findViewById(R.id.tvChildPhone);
        mChildPhotoView = (ImageView) findViewById(R.id.ivChildPhoto);
        mAddNewZoneView = (LinearLayout) findViewById(R.id.vAddNewZone);
        mAddNewZoneButton = (Button) findViewById(R.id.btnAddGeoZone);

        mListView.setOnItemClickListener(this);

        // Keeps the spinner running until the presenter answers through notifyDataChanged or
        // showError.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.getZonesList();
            }
        });

        // Initialises the image loader before the header photo and the zone icons are requested.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        BaseAdapter adapter = ((BaseAdapter) presenter);
        mListView.setAdapter(adapter);
        // create() supplies each row's swipe buttons by view type, and onMenuItemClick maps their
        // taps to presenter calls.
        mListView.setMenuCreator(this);
        mListView.setOnMenuItemClickListener(this);
        mAddNewZoneButton.setOnClickListener(this);

        // The cached list fills the screen at start; a fresh load runs only on pull-to-refresh.
        presenter.getZonesCached();
        presenter.getInfo();
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ZonesListModule(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zone_list, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // The toolbar action and the add button both leave the navigation to the presenter.
            presenter.addNewZone();
        } else if (id == android.R.id.home) {
            // Starts InfoActivity instead of finishing, so this activity stays on the back stack.
            navigateToInfo();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void showInfo(Child child) {
        mChildNameView.setText(child.getName());
        mChildPhoneView.setText(child.getPhoneFormatted());
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.no_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The child's photo file name is appended to a fixed uploads path.
        String imageUrl = String.format("http://service.example/uploads/photos/%s", child.getPhoto());
        ImageLoader.getInstance().displayImage(imageUrl, mChildPhotoView, options);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToEdit() {
        // Always passes the ADD modification type, so step 1 opens to create a zone.
        Intent intent = new Intent(this, ZonesStep1Activity.class);
        intent.putExtra("modificationType", ModificationType.ADD.getValue());
        startActivity(intent);
    }

    @Override
    public void navigateToInfo() {
        startActivity(new Intent(this, InfoActivity.class));
    }

    @Override
    public void showError(String message) {
        // Stops the refresh spinner, so a failed reload does not leave it spinning.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void notifyDataChanged() {
        // Stops the spinner and makes the list re-read the adapter after a load.
        mSwipeRefreshLayout.setRefreshing(false);
        ((BaseAdapter) presenter).notifyDataSetChanged();
    }

    @Override
    public void showAddButton() {
        // Empty state: the list is hidden entirely while the add prompt shows.
        mAddNewZoneView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void hideAddButton() {
        mAddNewZoneView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Recycles rows: with no cached view it inflates the layout for the type, looks up the child
     * views once and stores them in a ViewHolder tag; otherwise it reads the holder back from the
     * cached view's tag. A cached view must come from a row of the same type.
     */
    @Override
    public View getListItemView(GeoZone geoZone, int type, View cachedView, int position) {
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        View v;
        if (cachedView == null) {
            holder = new ViewHolder();
            switch (type) {
                case 0:
                    v = vi.inflate(R.layout.listview_item, null);
                    holder.zoneNameView = (TextView) v.findViewById(R.id.tvChildName);
                    holder.zoneImageView = (ImageView) v.findViewById(R.id.ivZoneIcon);
                    holder.zoneChildImageView = (ImageView) v.findViewById(R.id.ivChildPhoto);
                    holder.zoneNotificationView = (TextView) v.findViewById(R.id.tvChildLocation);
                    holder.zoneNotificationTypeView = (TextView) v.findViewById(R.id.tvNotification);
                    holder.mBatteryLayout = (RelativeLayout) v.findViewById(R.id.vBattery);
                    break;
                // Same layout as type 0; the two types differ only in their swipe menus.
                case 1:
                    v = vi.inflate(R.layout.listview_item, null);
                    holder.zoneNameView = (TextView) v.findViewById(R.id.tvChildName);
                    holder.zoneImageView = (ImageView) v.findViewById(R.id.ivZoneIcon);
                    holder.zoneChildImageView = (ImageView) v.findViewById(R.id.ivChildPhoto);
                    holder.zoneNotificationView = (TextView) v.findViewById(R.id.tvChildLocation);
                    holder.zoneNotificationTypeView = (TextView) v.findViewById(R.id.tvNotification);
                    holder.mBatteryLayout = (RelativeLayout) v.findViewById(R.id.vBattery);
                    break;
                // The separator layout fills only the name and image fields, binding the image to
                // ivChildPhoto; the other holder fields stay null.
                case 2:
                    v = vi.inflate(R.layout.separator_list_zones, null);
                    holder.zoneNameView = (TextView) v.findViewById(R.id.tvChildName);
                    holder.zoneImageView = (ImageView) v.findViewById(R.id.ivChildPhoto);
                    break;
                default:
                    v = null;
                    break;
            }

            // The tag carries the holder, so reused views skip findViewById.
            v.setTag(holder);
        } else {
            v = cachedView;
            holder = (ViewHolder) v.getTag();
        }

        // The separator at position 0 heads the active zones and is disabled so it cannot be
        // tapped. Any later separator, for example at position 4, heads the rejected zones.
        if (type == MenuType.SEPARATOR.getValue() && position == 0) {
            v.setEnabled(false);
            holder.zoneNameView.setText(getString(R.string.activity_goe_zone_active_header));
            holder.zoneImageView.setImageResource(R.mipmap.active_separator);
        } else if (type == MenuType.SEPARATOR.getValue()) {
            holder.zoneNameView.setText(getString(R.string.activity_goe_zone_reject_header));
            holder.zoneImageView.setImageResource(R.mipmap.disable_separator);
        }

        // Zone rows reuse a layout that also holds child-photo and battery views; those are
        // hidden, and the zone icon and type label are shown.
        if (type != MenuType.SEPARATOR.getValue()) {
            // The zone's icon file name is appended to a fixed images path.
            String imageUrl = String.format("http://service.example/templates/app/images/%s", geoZone.getIcon());
            ImageLoader.getInstance().displayImage(imageUrl, holder.zoneImageView);
            holder.zoneNameView.setText(geoZone.getName());
            holder.zoneChildImageView.setVisibility(View.GONE);
            holder.zoneImageView.setVisibility(View.VISIBLE);
            holder.zoneNotificationView.setText(getString(R.string.zones_notification));
            holder.zoneNotificationTypeView.setText(geoZone.getType().toString());
            holder.zoneNotificationTypeView.setVisibility(View.VISIBLE);
            holder.mBatteryLayout.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onClick(View view) {
        // Only the add-zone button is handled; other ids are ignored.
        switch (view.getId()) {
            case R.id.btnAddGeoZone:
                presenter.addNewZone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list position, with separator rows counted, goes to the presenter, which
        // resolves it to a zone.
        presenter.editZone(position);
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item;

        // Other view types, such as separators, get no buttons and so show no swipe menu.
        switch (menu.getViewType()) {
            //Active Menu
            case 0:
                // The order of addMenuItem calls fixes the indexes that onMenuItemClick switches
                // on: 0 for the first button, 1 for delete.
                item = makeItem(getString(R.string.activity_goe_zone_reject), R.drawable.gray_cub);
                menu.addMenuItem(item);

                item = makeItem(getString(R.string.activity_goe_zone_delete), R.drawable.red_cub);
                menu.addMenuItem(item);
                break;
            //Disable menu
            case 1:
                item = makeItem(getString(R.string.activity_goe_zone_active), R.drawable.green_cub);
                menu.addMenuItem(item);

                item = makeItem(getString(R.string.activity_goe_zone_delete), R.drawable.red_cub);
                menu.addMenuItem(item);
                break;

            default:
                break;

        }
    }

    /**
     * colorItem is a drawable resource used as the background; the title is drawn white at size
     * 18.
     */
    private SwipeMenuItem makeItem(String nameItem, int colorItem) {
        SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());
        item.setBackground(getResources().getDrawable(colorItem));
        item.setWidth(MATCH_PARENT);
        item.setTitle(nameItem);
        item.setTitleSize(18);
        item.setTitleColor(Color.WHITE);
        return item;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index follows the button order from create(). For example, tapping the first button on a
        // disabled zone at position 3 (type 1) calls enableZone(3), and index 1 deletes for either
        // type.
        switch (menu.getViewType()) {
            case 0:
                switch (index) {

                    case 0:
                        presenter.disableZone(position);
                        break;
                    case 1:
                        presenter.removeZone(position);
                        break;
                    default:
                        break;
                }

                break;
            case 1:
                switch (index) {
                    case 0:
                        presenter.enableZone(position);
                        break;
                    case 1:
                        presenter.removeZone(position);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Holds a row's child views; separator rows fill only the name and image fields.
     */
    public static class ViewHolder {
        public TextView zoneNameView;
        public ImageView zoneImageView;
        public ImageView zoneChildImageView;
        public TextView zoneNotificationView;
        public TextView zoneNotificationTypeView;
        public RelativeLayout mBatteryLayout;
    }

}
