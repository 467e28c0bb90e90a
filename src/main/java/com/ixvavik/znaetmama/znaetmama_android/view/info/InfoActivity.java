/*
 * Screen that shows one child's details: online/active state, last date, street, location type and
 * accuracy, a formatted phone number, the photo and, for GSM children, the operator logo. The
 * activity supplies InfoModule built with itself, and the injected presenter then drives it
 * through the IInfoView callbacks. onCreate binds every view and initializes ImageLoader, and only
 * then asks the presenter for the info and the ad, whose answers come back through showInfo and
 * the ad/zones toggles. Clicks on SMS, phone and GSM are routed to the presenter, while map,
 * zones, edit and up open screens directly. Calls go through a CALL_PHONE permission round trip
 * that re-enters the presenter once permission is granted.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.info;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.InfoModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class InfoActivity extends BaseActivity implements IInfoView, View.OnClickListener {
    /**
     * Request code that onRequestPermissionsResult matches to tell its own call request apart from
     * requests handled by the base class.
     */
    private static final int CALL_PHONE_PERMISSIONS_REQUEST = 1;

    private TextView mChildNameView;
    private TextView mChildDateView;
    private TextView mChildStreetView;
    private TextView mTypeView;
    private TextView mChildPhoneView;
    private ImageView mOperatorView;
    private ImageView mChildPhotoView;
    private TextView mChildIsActiveView;
    private LinearLayout mChildUnactiveBlockView;
    private LinearLayout mChildActiveBlockView;
    private Button mGsmButton;
    private Button mZonesButton;
    private View mAdContainer;

    @Inject
    IInfoPresenter presenter;

    @Override
    public void showInfo(Child child) {
            mChildNameView.setText(child.getName());

            // The badge shows "on" only when the child is both online and active; if either is
            // false it shows "off".
            if (child.isOnline() && child.isActive()) {
                mChildIsActiveView.setText(getString(R.string.fragment_list_item_battery_on));
                mChildIsActiveView.setBackgroundResource(R.drawable.listview_item_battery_on);
            } else {
                mChildIsActiveView.setText(getString(R.string.fragment_list_item_battery_off));
                mChildIsActiveView.setBackgroundResource(R.drawable.listview_item_battery_off);
            }

            // The active and inactive blocks are mutually exclusive; exactly one of the two is
            // visible after this step.
            if (child.isActive()) {
                mChildDateView.setText(child.getDateInfoFormatted());
                mChildUnactiveBlockView.setVisibility(View.GONE);
                mChildActiveBlockView.setVisibility(View.VISIBLE);
            } else {
                mChildUnactiveBlockView.setVisibility(View.VISIBLE);
                mChildActiveBlockView.setVisibility(View.GONE);
            }

            // Three cases. A GSM child gets the operator logo and a button label based on its
            // count. A child registered for GSM by push gets the logo and the buy prompt. Any
            // other child has the logo hidden and the plain GSM label.
            if (child.isGsm()) {
                mOperatorView.setVisibility(View.VISIBLE);

                // If the logo fails to load, a transparent colour is shown, so no broken image
                // appears. The logo is cached in memory and on disk so it is not downloaded again
                // on each visit.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(android.R.color.transparent)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();

                ImageLoader.getInstance().displayImage(String.format("http://service.example/templates/mama/images/small/%s", child.getLogoOperator()), mOperatorView, options);
                // The count is compared as the string "0", so getCount must not be null. For
                // example, a count of "5" that is not unlimited gives the count label formatted
                // with "5", while an unlimited child gets it formatted with the
                // fragment_tarif_infi string.
                if (child.getCount().equals("0")) {
                    mGsmButton.setText(getString(R.string.buy_gsm_query));
                } else if (child.isUnlimited()) {
                    mGsmButton.setText(String.format(getString(R.string.activity_info_btn_gsm_count), getString(R.string.fragment_tarif_infi)));
                } else {
                    mGsmButton.setText(String.format(getString(R.string.activity_info_btn_gsm_count), child.getCount()));
                }

            } else if (child.isPushRegisterGSM()) {
                mOperatorView.setVisibility(View.VISIBLE);

                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(android.R.color.transparent)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();

                ImageLoader.getInstance().displayImage(String.format("http://service.example/templates/mama/images/small/%s", child.getLogoOperator()), mOperatorView, options);
                mGsmButton.setText(getString(R.string.buy_gsm_query));
            } else {
                mOperatorView.setVisibility(View.GONE);
                mGsmButton.setText(R.string.activity_info_btn_gsm);
            }

            // Unlike the operator logo, a failed photo load falls back to the avatar mipmap.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.mipmap.avatar)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            ImageLoader.getInstance().displayImage(String.format("http://service.example/uploads/photos/%s", child.getPhoto()), mChildPhotoView, options);
            // The date is set here for every child, so an inactive child also gets a date text
            // even though its active block is hidden.
            mChildDateView.setText(child.getDateInfoFormatted());

            mChildStreetView.setText(child.getStreet());
            mTypeView.setText(String.format("[%s] %s м.", child.getType(), child.getAccuracy()));
            // The phone is split from its end: the last 7 characters form the number, the 3 before
            // them the area code, and whatever precedes them the country code. For example,
            // "79161234567" becomes "+7 (916) 1234567". A 10-character phone gives an empty
            // country code, and one shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException.
            mChildPhoneView.setText(String.format("+%s (%s) %s",
                    child.getPhone().substring(0, child.getPhone().length() - 10),
                    child.getPhone().substring(child.getPhone().length() - 10,
                            child.getPhone().length() - 7),
                    child.getPhone().substring(child.getPhone().length() - 7,
                            child.getPhone().length())));
    }

    @Override
    protected List<Object> getModules() {
        // Passing this activity to the module lets the injected presenter reach it as its
        // IInfoView.
        return Arrays.<Object>asList(new InfoModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow reported as android.R.id.home is handled in onOptionsItemSelected, which
        // goes to the main list.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize ImageLoader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        mChildNameView = (TextView) findViewById(R.id.tvChildName);
        mChildDateView = (TextView) findViewById(R.id.tvChildDate);
        mChildIsActiveView = (TextView) findViewById(R.id.tvChildIsActive);
        mChildStreetView = (TextView) findViewById(R.id.tvStreet);
        mTypeView = (TextView) findViewById(R.id.tvType);
        mChildPhoneView = (TextView) findViewById(R.id.tvChildPhone);

        mGsmButton = (Button) findViewById(R.id.btnGSM);
        mZonesButton = (Button) findViewById(R.id.btnZones);

        mOperatorView = (ImageView) findViewById(R.id.ivOperator);
        mChildPhotoView = (ImageView) findViewById(R.id.ivChildPhoto);
        mChildActiveBlockView = (LinearLayout) findViewById(R.id.vChildActiveBlock);
        mChildUnactiveBlockView = (LinearLayout) findViewById(R.id.vChildUnactiveBlock);
        mAdContainer = findViewById(R.id.adFragment);

        mGsmButton.setOnClickListener(this);
        mZonesButton.setOnClickListener(this);
        findViewById(R.id.ivPhone).setOnClickListener(this);
        findViewById(R.id.ivSMS).setOnClickListener(this);
        findViewById(R.id.btShowMap).setOnClickListener(this);

        // These calls come last because their results arrive in showInfo and the ad/zones toggles,
        // which use the fields bound above and the initialized ImageLoader.
        presenter.getInfo();
        presenter.getAd();
    }

    @Override
    public void navigateToEdit() {
        Intent intent = new Intent(this, EditActivity.class);
        // EditActivity receives the EDIT modification type under the "modificationType" key.
        intent.putExtra("modificationType", ModificationType.EDIT.getValue());
        startActivity(intent);
    }

    @Override
    public void navigateToMain(Boolean gsm) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // The "to_gsm" flag travels to MainMenuActivity; the map button passes false.
        intent.putExtra("to_gsm", gsm);
        startActivity(intent);
    }

    @Override
    public void navigateToTarif() {
        // Asks for confirmation before opening the tariffs screen: yes starts TarifsActivity, and
        // no only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.activity_tarifs_dialog_2);
        builder.setPositiveButton(R.string.activity_dialog_yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(InfoActivity.this, TarifsActivity.class));
                    }
                });
        builder.setNegativeButton(R.string.activity_dialog_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void navigateToOperator() {
        Intent intent = new Intent(this, OperatorsActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToCall(String phone) {
        Uri uri = Uri.parse(String.format("tel: %s", phone));
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        // If CALL_PHONE is not granted, it is asked for and the call is placed from
        // onRequestPermissionsResult once granted; starting ACTION_CALL without it would throw
        // SecurityException.
        if (ActivityCompat.checkSelfPermission(InfoActivity.this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSIONS_REQUEST);
            // Nothing is dialled on this path; the call is retried only from
            // onRequestPermissionsResult.
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CALL_PHONE_PERMISSIONS_REQUEST) {
            // An empty result array, as when the request is cancelled, or a denial leaves the call
            // undone. On a grant, presenter.callPhone is called again, which leads back to
            // navigateToCall, so the presenter supplies the number a second time.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.callPhone();
            }
        } else {
            // Any other request code is left to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void navigateToSms(String phone) {
        Uri uri = Uri.parse(String.format("sms: %s", phone));
        // ACTION_SENDTO with the SMS URI opens a messaging app with the body prefilled from a
        // string resource, so the user still sends the message themselves.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", getString(R.string.fragment_about_sms_text));
        startActivity(intent);
    }

    @Override
    public void navigateToZoneList() {
        Intent intent = new Intent(this, ZonesListActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToList() {
        // Opens MainMenuActivity with no "to_gsm" extra, unlike navigateToMain.
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Edit consumes the event and returns true. Home opens the list and then still falls
        // through to the base class result.
        if (id == R.id.action_edit) {
            navigateToEdit();
            return true;
        } else if (id == android.R.id.home) {
            navigateToList();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Map and zones open their screens at once. SMS, phone and GSM are left to the presenter,
        // which decides the result, for example the tariff dialog or a call.
        switch (view.getId()) {
            case R.id.btShowMap:
                navigateToMain(false);
                break;
            case R.id.ivSMS:
                presenter.sendSms();
                break;
            case R.id.ivPhone:
                presenter.callPhone();
                break;
            case R.id.btnZones:
                navigateToZoneList();
                break;
            case R.id.btnGSM:
                presenter.getGsm();
                break;
        }
    }

    @Override
    public void showDialog() {
        // Information dialog with a single OK button that only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.activity_tarifs_dialog_register);
        builder.setPositiveButton(R.string.activity_dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showAdAndHideZones() {
        // The ad container and the zones button are always toggled together, so exactly one of
        // them is visible after either call.
        mAdContainer.setVisibility(View.VISIBLE);
        mZonesButton.setVisibility(View.GONE);
    }

    @Override
    public void hideAdAndShowZones() {
        mAdContainer.setVisibility(View.GONE);
        mZonesButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the activity's own teardown, so it can release whatever it
        // holds for this view.
        presenter.onDestroy();
    }
}
