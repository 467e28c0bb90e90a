/*
 * Runs the main screen: a navigation drawer whose selections swap one of eight reused fragments
 * into the container, toolbar actions that open other activities, and push topic subscription per
 * child. The injected presenter supplies the Pro and subscription flags and is the target of the
 * activation and logout actions, while it calls back through the IMainMenuView methods. The
 * options menu is captured in onCreateOptionsMenu and shared with displayView, which clears or
 * re-inflates it as screens change. Subscription and unsubscription run on new threads after a
 * Play services check on the calling thread.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.MainMenuModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.battery.BatteryConsumptionActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.about.AboutFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.balance.BalanceFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.FaqListFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.GsmListFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.MainFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.ProFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.SettingsFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view half of the presenter pair, so progress, error and activation callbacks from
 * the presenter land here and are mostly forwarded to the main fragment.
 */
public class MainMenuActivity extends BaseActivity implements IMainMenuView, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Intent extra holding a child id string, passed unchanged into the main fragment's arguments.
     */
    public static final String PARAM_CHILD_PUSH = "child_id";
    /**
     * Intent int extra naming the drawer item to open first; 0 or absent means the child list, and
     * a nonzero value also suppresses the toolbar menu.
     */
    public static final String PARAM_ITEM_MENU = "menu_item";
    public static final String PARAM_GSM = "to_gsm";
    public static final String PARAM_MAP_INTERVAL = "mapInterval";
    public static final String PARAM_MAP_INTERVAL_DATE = "mapIntervalDate";

    /**
     * Filled by the generated inject adapter before the supertype members; onCreate reads it right
     * after super.onCreate, so it must be set by then.
     */
    @Inject
    IMainMenuPresenter presenter;

    /**
     * All eight fragments are created once in onCreate and reused on every drawer switch, so each
     * selection shows the same instance again rather than a fresh one.
     */
    private MainFragment mMainFragment;
    private SettingsFragment mSettingsFragment;
    private SupportFragment mSupportFragment;
    private AboutFragment mAboutFragment;
    private ProFragment mProFragment;
    private GsmListFragment mGsmListFragment;
    private FaqListFragment mFaqListFragment;
    private BalanceFragment mBalanceFragment;
    /**
     * Null until the system calls onCreateOptionsMenu, which comes after onCreate, so the initial
     * displayView call in onCreate finds it null and every use checks for that.
     */
    private Menu mMenu;
    private MapInterval mMapInterval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Pro users lose the Pro entry and gain Balance; others only have Balance hidden, leaving
        // Pro as the layout defines it.
        if(presenter.getPro()){
            navigationView.getMenu().findItem(R.id.nav_pro).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_balance).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.nav_balance).setVisible(false);
        }

        mMainFragment = new MainFragment();
        mSettingsFragment = new SettingsFragment();
        mSupportFragment = new SupportFragment();
        mAboutFragment = new AboutFragment();
        mProFragment = new ProFragment();
        mGsmListFragment = new GsmListFragment();
        mFaqListFragment = new FaqListFragment();
        mBalanceFragment = new BalanceFragment();

        final Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without the menu item extra
            // also falls back to the list screen.
            if(bundle.getInt(PARAM_ITEM_MENU) != 0) {
                displayView(bundle.getInt(PARAM_ITEM_MENU));
            } else {
                displayView(R.id.nav_list);
            }
        } else {
            displayView(R.id.nav_list);
        }

        // Runs after the views exist because checkPlayServices may show a dialog or finish this
        // activity.
        getPushSubscribe();
    }

    @Override
    protected List<Object> getModules() {
        // Supplies the module that lets the object graph provide the presenter for this activity.
        return Arrays.<Object>asList(new MainMenuModule(this));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only a closed drawer lets the activity handle back
        // normally.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The toolbar menu is inflated only when the activity opens on the list screen;
            // opening on another screen leaves it empty, yet it is still stored so a later switch
            // to the list can inflate it.
            if (bundle.getInt(PARAM_ITEM_MENU) == 0) {
                getMenuInflater().inflate(R.menu.menu_main, menu);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        mMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result;

        // The map action returns true itself, while the other recognised actions do their work and
        // then still return whatever the superclass reports.
        if (id == R.id.action_map) {
            Intent intent = new Intent(this, MapIntervalActivity.class);
            startActivity(intent);
            result = true;
        } else if (id == R.id.action_edit) {
            navigateToEdit();
            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_info) {
            navigateToInfo();
            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_code) {
            // Only asks the presenter; nothing is shown here until the presenter calls back.
            presenter.getActivationCode();
            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_zones) {
            navigateToZoneList();
            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_battery_consumption) {
            navigateToBatteryConsumption();
            result = super.onOptionsItemSelected(item);
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Drawer taps reuse the same routing as the start screen and then close the drawer.
        displayView(id);

        DrawerLayout drawer = (DrawerLayout)  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void showProgress() {
        // Goes to the main fragment even when another fragment is on screen.
        mMainFragment.showProgress();
    }

    @Override
    public void hideProgress() {
        mMainFragment.hideProgress();
    }

    @Override
    public void showError(String message) {
        mMainFragment.showError(message);
    }

    @Override
    public void showActivationPrompt(final String code, final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message embeds the code; Yes opens an SMS composer addressed to the phone with the
        // code in the body, No just dismisses.
        builder.setMessage(String.format(getString(R.string.activity_edit_generate_code_result), code));
        builder.setPositiveButton(R.string.activity_dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The smsto scheme with ACTION_SENDTO targets messaging apps and pre-fills the
                // recipient.
                Uri uri = Uri.parse("smsto:" + phone);
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                smsIntent.putExtra("sms_body", String.format(getString(R.string.activity_edit_sms_text), code));
                startActivity(smsIntent);
            }
        });
        builder.setNegativeButton(R.string.activity_dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void displayView(int viewId) {
        // A transaction is started for every id, but only fragment branches add a replace; for
        // add, feedback, exit or unknown ids an empty transaction is committed.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (viewId == R.id.nav_add_child) {
            navigateToAdd();
        } else if (viewId == R.id.nav_list) {
            Bundle bundle =  new Bundle();
            // Copies the launch extras with defaults false, 0, null and 0, so a plain launch gives
            // the list neutral values.
            bundle.putBoolean(PARAM_GSM, getIntent().getBooleanExtra(PARAM_GSM, false));
            bundle.putInt(PARAM_MAP_INTERVAL, getIntent().getIntExtra(PARAM_MAP_INTERVAL, 0));
            bundle.putString(PARAM_CHILD_PUSH, getIntent().getStringExtra(PARAM_CHILD_PUSH));
            bundle.putLong(PARAM_MAP_INTERVAL_DATE, getIntent().getLongExtra(PARAM_MAP_INTERVAL_DATE, 0));

            // Only the first bundle is kept; later list selections leave the existing arguments in
            // place, as a fragment's arguments cannot be set once it has been added.
            if (mMainFragment.getArguments() == null) {
                mMainFragment.setArguments(bundle);
            }

            if (mMenu != null) {
                // Other screens clear the toolbar menu, so returning to the list rebuilds it from
                // scratch instead of adding items a second time.
                mMenu.clear();
                getMenuInflater().inflate(R.menu.menu_main, mMenu);
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_list));
            fragmentTransaction.replace(R.id.flContainer, mMainFragment);
        } else if (viewId == R.id.nav_pro) {
            getSupportActionBar().setTitle(getString(R.string.menu_item_pro));
            if (mMenu != null) {
                mMenu.clear();
            }
            fragmentTransaction.replace(R.id.flContainer, mProFragment);
        } else if (viewId == R.id.nav_balance) {
            getSupportActionBar().setTitle(getString(R.string.menu_item_balance));
            if (mMenu != null) {
                mMenu.clear();
            }
            fragmentTransaction.replace(R.id.flContainer, mBalanceFragment);
        } else if (viewId == R.id.nav_gsm) {
            if (mMenu != null) {
                mMenu.clear();
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_gsm));
            fragmentTransaction.replace(R.id.flContainer, mGsmListFragment);
        } else if (viewId == R.id.nav_settings) {
            if (mMenu != null) {
                mMenu.clear();
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_settings));
            fragmentTransaction.replace(R.id.flContainer, mSettingsFragment);
        } else if (viewId == R.id.nav_feedback) {
            // Opens the external URL in whatever app handles ACTION_VIEW; no fragment changes.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixvavik.znaetmama.app"));
            startActivity(intent);
        } else if (viewId == R.id.nav_support) {
            if (mMenu != null) {
                mMenu.clear();
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_support));
            fragmentTransaction.replace(R.id.flContainer, mSupportFragment);
        } else if (viewId == R.id.nav_faq) {
            if(mMenu != null) {
                mMenu.clear();
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_faq));
            fragmentTransaction.replace(R.id.flContainer, mFaqListFragment);
        } else if (viewId == R.id.nav_about) {
            if (mMenu != null) {
                mMenu.clear();
            }
            getSupportActionBar().setTitle(getString(R.string.menu_item_about));
            fragmentTransaction.replace(R.id.flContainer, mAboutFragment);
        } else if (viewId == R.id.nav_exit) {
            // Logout needs explicit confirmation because the dialog cannot be cancelled by back or
            // an outside tap.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.activiti_dialog_exit_warning))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.activity_dialog_yes), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    // The child list is read and split before the worker thread starts, so
                    // unsubscribing must run before presenter.clear.
                    removePushSubscribe();
                    presenter.clear();
                    startActivity(new Intent(MainMenuActivity.this, LoginActivity.class));
                    finish();
                }
            })
            .setNegativeButton(getString(R.string.activity_dialog_no), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        }

        fragmentTransaction.commit();
    }

    @Override
    public void navigateToAdd() {
        Intent intent = new Intent(this, AddActivity.class);
        // Passes the add mode as an int and finishes, so this menu is not kept behind the add
        // screen.
        intent.putExtra("modificationType", ModificationType.SECOND.getValue());
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToEdit() {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("modificationType", ModificationType.EDIT.getValue());
        startActivity(intent);
    }

    @Override
    public void navigateToInfo() {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToZoneList() {
        // Non-Pro users get no feedback; the tap is simply ignored, and the battery action below
        // behaves the same way.
        if(presenter.isPro()) {
            Intent intent = new Intent(this, ZonesListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void navigateToBatteryConsumption() {
        if(presenter.isPro()) {
            Intent intent = new Intent(this, BatteryConsumptionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void getPushSubscribe() {
        if(presenter.isSubscribe()) {
            // The stored value is comma-separated, so "12,34" yields topics "/topics/12" and
            // "/topics/34".
            final String[] childIds = presenter.getSubscribeChild().split(",");

            if(checkPlayServices()) {
                // The token request and topic calls block on the network, so they run on a new
                // thread, and the presenter flag is set from that thread.
                new Thread(new Runnable() {
                    public void run() {
                        InstanceID instanceID = InstanceID.getInstance(getApplication());

                        try {
                            // The token is scoped to the sender id from resources; the same call
                            // is made again when unsubscribing.
                            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                            GcmPubSub pubSub = GcmPubSub.getInstance(getApplication());
                            for (int i = 0; i < childIds.length; i++) {
                                // The flag is set to true after each topic; if one subscription
                                // throws, the earlier topics stay subscribed while the flag
                                // becomes false.
                                pubSub.subscribe(token, "/topics/" + childIds[i], null);
                                Log.d(this.getClass().getName(), "subscribe");
                                presenter.setIsSubscribe(true);
                            }
                        } catch (IOException e) {
                            // Any IOException from the token or a topic lands here and turns the
                            // subscribed flag off.
                            Log.d(this.getClass().getName(), "unsubscribe");
                            presenter.setIsSubscribe(false);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public void removePushSubscribe() {
        if(presenter.isSubscribe()) {
            // Split on the calling thread, so the list is captured before logout clears the
            // presenter.
            final String[] childIds = presenter.getSubscribeChild().split(",");

            if(checkPlayServices()) {
                new Thread(new Runnable() {
                    public void run() {
                        InstanceID instanceID = InstanceID.getInstance(getApplication());
                        try {
                            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                            GcmPubSub pubSub = GcmPubSub.getInstance(getApplication());
                            for (int i = 0; i < childIds.length; i++) {
                                // No flag is changed on success; the state is left to
                                // presenter.clear in the logout flow.
                                pubSub.unsubscribe(token, "/topics/" + childIds[i]);
                                Log.d("Push", "unsubscribe");
                            }
                        } catch (IOException e) {
                            // A failed unsubscribe sets the subscribed flag back to true.
                            Log.d("Push", "subscribe");
                            presenter.setIsSubscribe(true);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Returns true only on SUCCESS; a resolvable error shows the Play services dialog with request
     * code 9000, and any other error finishes this activity. Both failure paths return false, so
     * the caller skips the push work.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Log.d("Push", String.valueOf(resultCode));
                apiAvailability.getErrorDialog(this, resultCode,9000).show();
            } else {
                Log.d("Push", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }
}
