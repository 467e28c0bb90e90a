/*
 * Screen for adding a child. In FIRST mode it shows a welcome pager backed by the injected
 * presenter; otherwise it shows the main form. From the form the user starts a blank entry or
 * picks a phone contact. Picking runs through the READ_CONTACTS runtime permission, the system
 * picker and onActivityResult, which reads the number and name and sends them to EditActivity as
 * extras.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.add;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.misc.Phone;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.AddModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AddActivity extends BaseActivity implements IAddView, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Filled by injection. In FIRST mode onCreate casts it to FragmentStatePagerAdapter, so the
     * bound object must extend that class or a ClassCastException follows.
     */
    @Inject
    IAddPresenter presenter;

    /**
     * Set once in onCreate; chooses between the welcome pager and the form.
     */
    private ModificationType mType;

    private View mWelcomeView;
    private View mMainView;
    private ViewPager mPagerView;
    private View mAdContainer;

    private Button mReadyView;

    /**
     * Request code that routes the contact picker's result to onActivityResult.
     */
    private static final int OPEN_CONTACTS = 1;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 2;

    /**
     * Set from a picked contact and read by navigateToEdit.
     */
    private String mChildPhone;
    private String mChildName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWelcomeView = findViewById(R.id.rlPager);
        mMainView = findViewById(R.id.lMainView);
        mPagerView = (ViewPager) findViewById(R.id.vpWelcome);
        mReadyView = (Button)findViewById(R.id.btnReady);
        mAdContainer = findViewById(R.id.adFragment);

        Bundle bundle = getIntent().getExtras();
        // The int extra is used as an index into values(). An extras bundle of null throws here,
        // and an out-of-range value throws ArrayIndexOutOfBoundsException.
        mType = ModificationType.values()[bundle.getInt("modificationType")];

        // If the layout has no toolbar, the whole mode-dependent visibility setup is skipped.
        if (toolbar != null) {
            if(mType == ModificationType.FIRST){
                toolbar.setVisibility(View.GONE);
                mWelcomeView.setVisibility(View.VISIBLE);
                mMainView.setVisibility(View.GONE);
                mPagerView.setAdapter((FragmentStatePagerAdapter) presenter);
                // The next-step link is shown only in FIRST mode and lets the user go straight to
                // the main menu.
                findViewById(R.id.tvNextStep).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.tvNextStep).setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                mWelcomeView.setVisibility(View.GONE);
                mMainView.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are registered in every mode, even for views hidden in the current one.
        mReadyView.setOnClickListener(this);
        mPagerView.addOnPageChangeListener(this);
        findViewById(R.id.btnSelectContact).setOnClickListener(this);
        findViewById(R.id.btnAddNew).setOnClickListener(this);
        findViewById(R.id.tvNextStep).setOnClickListener(this);

        // Both start empty, so a blank entry reaches navigateToEdit with empty strings rather than
        // null.
        mChildPhone = "";
        mChildName = "";

        // Asks the presenter about the ad; the container itself is toggled through showAd and
        // hideAd.
        presenter.getAd();
    }

    @Override
    protected List<Object> getModules() {
        // Hands the fragment manager and this view to AddModule for the injection graph.
        return Arrays.<Object>asList(new AddModule(getSupportFragmentManager(), this));
    }

    @Override
    public void onClick(View v) {

        // btnReady swaps the welcome pager for the form. btnAddNew opens an empty edit form,
        // btnSelectContact starts the permission-then-picker path, and tvNextStep goes to the main
        // menu.
        switch (v.getId()){
            case R.id.btnReady:
                mWelcomeView.setVisibility(View.GONE);
                mMainView.setVisibility(View.VISIBLE);
                break;
            case R.id.btnAddNew:
                navigateToEdit();
                break;
            case R.id.btnSelectContact:
                getPermissionToReadUserContacts();
                break;
            case R.id.tvNextStep:
                navigateToList();
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode){
            case OPEN_CONTACTS:
                // A cancelled pick, or any other result code, does nothing.
                if (resultCode == RESULT_OK) {
                    Cursor cursor = null;
                    String phoneNumber = "";
                    List<String> allNumbers = new ArrayList<String>();
                    try {
                        Uri result = data.getData();
                        // The picked URI ends with the phone row's _ID, so a URI ending in /42
                        // gives "42" for the query.
                        String phoneNumberId = result.getLastPathSegment();
                        String [] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                        // Queries only that phone row, asking for its display name and number.
                        cursor =  getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Phone._ID+"=?",new String[]{phoneNumberId}, null);
                        int  phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int   nameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                        // Every row adds its number to allNumbers; phoneNumber and mChildName are
                        // left holding the last row's values.
                        if(cursor.moveToFirst()){
                            while(!cursor.isAfterLast()) {
                                phoneNumber = cursor.getString(phoneIdx);
                                mChildName = cursor.getString(nameIdx);

                                allNumbers.add(phoneNumber);
                                cursor.moveToNext();
                            }
                        }
                    } finally{
                        // The cursor is closed before any dialog or navigation starts.
                        if (cursor != null) {
                            cursor.close();
                        }
                        // The dialog's items; the click listener picks from this array by the
                        // tapped index.
                        final CharSequence[] items = allNumbers.toArray(new String[allNumbers.size()]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.activity_add_select_dialog);
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                mChildPhone = items[item].toString();
                                navigateToEdit();
                            }
                        });
                        AlertDialog alert = builder.create();
                        // Two or more numbers show the chooser. Exactly one is used directly. None
                        // leaves phoneNumber at "" and shows an error toast instead of opening the
                        // edit form.
                        if(allNumbers.size() > 1) {
                            alert.show();
                        } else {
                            if(!phoneNumber.equals("")) {

                                mChildPhone = phoneNumber;
                                navigateToEdit();
                            } else {
                                Toast.makeText(AddActivity.this, R.string.activity_add_contact_add_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            break;
        }
    }

    @Override
    public void navigateToList() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToEdit() {
        // Splits the stored phone into country code, code and number for EditActivity; a blank
        // entry parses an empty string.
        Phone phone = Phone.parsePhone(mChildPhone);
        Intent intent = new Intent(this, EditActivity.class);
        // Add mode goes under the same "modificationType" key that onCreate reads, but it is
        // encoded with getValue() instead of an ordinal.
        intent.putExtra("modificationType", ModificationType.ADD.getValue());

        intent.putExtra("childName", mChildName);
        intent.putExtra("countryCode", phone.getPhoneCountryCode());
        intent.putExtra("childPhoneCode", phone.getPhoneCode());
        intent.putExtra("childPhoneNumber", phone.getPhoneNumber());
        startActivity(intent);


    }

    @Override
    public void navigateToPhoneBook() {
        // ACTION_PICK on the phone content URI picks a single number row, whose URI comes back in
        // onActivityResult with OPEN_CONTACTS.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(contactPickerIntent, OPEN_CONTACTS);
    }

    @Override
    public void showAd() {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAd() {
        mAdContainer.setVisibility(View.GONE);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The "ready" button appears only on the last welcome page
        switch (position){
            case 0:
                mReadyView.setVisibility(View.INVISIBLE);

                break;
            case 1:
                mReadyView.setVisibility(View.INVISIBLE);

                break;
            case 2:
                mReadyView.setVisibility(View.INVISIBLE);

                break;
            // Assumes four pages, 0 to 3; any higher position leaves the button's visibility as it
            // was.
            case 3:
                mReadyView.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow opens the main menu instead of just finishing; super still runs afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                navigateToList();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getPermissionToReadUserContacts() {
        // Below Android M, permissions are granted at install, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale( Manifest.permission.READ_CONTACTS)) {

                }
                // The answer arrives in onRequestPermissionsResult under
                // READ_CONTACTS_PERMISSIONS_REQUEST.
                requestPermissions(new String[]{
                                Manifest.permission.READ_CONTACTS},
                        READ_CONTACTS_PERMISSIONS_REQUEST);
            } else {
                navigateToPhoneBook();
            }
        }
        else {
            navigateToPhoneBook();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_CONTACTS_PERMISSIONS_REQUEST: {
                // Only one granted result opens the picker; a denial or an empty array from a
                // cancelled dialog shows the denied toast.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
                    navigateToPhoneBook();
                } else {
                    Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Other request codes are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
