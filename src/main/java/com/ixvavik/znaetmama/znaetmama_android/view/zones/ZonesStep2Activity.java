/*
 * Second wizard step, where the user names the zone, chooses SMS or push notification and picks an
 * icon from a horizontal list. The injected presenter is also the list's adapter and gets each
 * item's view from getListItemView. Ready copies the name and type into the presenter's GeoZone
 * and calls presenter.save. The other IZoneStep2View methods here are the activity's side of that
 * exchange: progress, errors, and navigation to the finish screen or the zone list, the latter
 * also starting the push subscription.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.Icon;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.config.NotificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep2Module;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.components.horisontallistview.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ZonesStep2Activity extends BaseActivity implements IZoneStep2View, AdapterView.OnItemClickListener {

    public final static String PARAM_NAME_ZONE = "nameZone";

    private EditText mNameView;
    private RadioButton mSmsView;
    private RadioButton mPushView;
    private RelativeLayout mProgressView;
    private HorizontalListView mListView;

    @Inject
    IZoneStep2Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zones_step2);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mNameView = (EditText)findViewById(R.id.etName);
        mSmsView = (RadioButton)findViewById(R.id.rbSms);
        mPushView = (RadioButton)findViewById(R.id.rbPush);
        mProgressView = (RelativeLayout)findViewById(R.id.rlProgress);
        mListView = (HorizontalListView)findViewById(R.id.hlIcon);

        // Called before the adapter is attached, and ImageLoader is initialised before any item
        // view can call displayImage.
        presenter.getIconList();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // The presenter implementation has to extend BaseAdapter, otherwise this cast throws
        // ClassCastException.
        BaseAdapter adapter = (BaseAdapter)presenter;
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        GeoZone zone = presenter.getZone();
        mNameView.setText(zone.getName());
        NotificationType notificationType = zone.getType();

        // Every type other than PUSH, including null, checks the SMS button.
        if(notificationType == NotificationType.PUSH) {
            mPushView.setChecked(true);
        } else {
            mSmsView.setChecked(true);
        }
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ZoneStep2Module(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zone_step2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.action_ready) {

            GeoZone zone = presenter.getZone();
            zone.setName(mNameView.getText().toString());
            // onCreate always checks one button, so an unchecked SMS button means push was chosen.
            if(mSmsView.isChecked()) {
                zone.setType(NotificationType.SMS);
            } else {
                zone.setType(NotificationType.PUSH);
            }
            // This handler does not navigate itself; the zone fields are set before save so that
            // it sees the edited values.
            presenter.save();

        } else if (id == android.R.id.home) {
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void navigateToFinish(String name) {
        Intent intent = new Intent(this, ZonesStepFinishActivity.class);
        // Uses the finish activity's own key, which is the one it reads back.
        intent.putExtra(ZonesStepFinishActivity.PARAM_NAME_ZONE, name);
        startActivity(intent);
    }

    @Override
    public void navigationToListZone() {
        // Push subscription is started before leaving for the zone list.
        presenter.subscribePush();
        Intent intent = new Intent(this, ZonesListActivity.class);
        startActivity(intent);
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
    public void showError(String message) {

        // The keyboard is closed before the toast is shown; with no focused view, only the toast
        // is shown.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View getListItemView(Icon icon) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout parameters on the item layout's root are ignored.
        View iconEntry = inflater.inflate(R.layout.listview_icon_item, null);

        try {

            ImageView iconImageView = (ImageView)iconEntry.findViewById(R.id.ivIconImage);
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The image address is a fixed path with the icon's name appended, and loading runs
            // asynchronously into the ImageView. Any exception is logged and the row is returned
            // without its image.
            imageLoader.displayImage(String.format("http://service.example/templates/default/images/%s", icon.getName()), iconImageView);

        } catch(Exception e) {
            e.printStackTrace();
        }

        return iconEntry;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        GeoZone zone = presenter.getZone();

        // Clicking the selected item clears it and resets the zone to icon id 1. Selecting a
        // different item leaves the earlier one's selected state, and the zone keeps only the last
        // id clicked.
        if(view.isSelected()) {
            view.setSelected(false);
            zone.setIconId(1);
        } else {
            view.setSelected(true);

            Icon icon = (Icon)parent.getItemAtPosition(position);
            zone.setIconId(icon.getId());
        }
    }

    @Override
    public void subscribePush(final String childId) {

        // InstanceID.getToken does blocking network work and must not run on the main thread.
        // An IOException is shown to the user, and the topic is "/topics/" plus the child id.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final InstanceID instanceID = InstanceID.getInstance(ZonesStep2Activity.this);
                try {
                    String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);
                    GcmPubSub pubSub = GcmPubSub.getInstance(ZonesStep2Activity.this);
                    pubSub.subscribe(token, String.format("/topics/%s", childId), null);
                } catch (final IOException e) {
                    e.printStackTrace();
                    // The toast must be shown on the main thread, so the error is posted back from
                    // the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(e.getLocalizedMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
