/*
 * Lets the user pick which period the map should show, then opens MainMenuActivity with that
 * choice. onCreate wires three buttons: one sends the current moment, one sends the start of
 * yesterday, and one opens a date picker. The picker's result is accepted only from one month ago
 * up to now. Each accepted choice goes through navigateToMap, which passes the interval and a time
 * in seconds as intent extras. The injected userAccount decides whether the ad container is shown,
 * so it must be set before onCreate reaches that check.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.map;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.UserModule;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * MapIntervalActivity - choose the map interval: now, yesterday or a selected date
 */
public class MapIntervalActivity extends BaseActivity {
    /**
     * Button showing the current location on the map
     */
    private View mMapNow;

    /**
     * Button that opens the map for the previous day.
     */
    private View mMapYesterday;

    /**
     * Button that opens the date picker for a chosen day.
     */
    private View mMapDate;

    /**
     * Container for the ad, hidden for pro accounts.
     */
    private View mAdContainer;

    /**
     * Instance for {@link com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount}
     */
    @Inject
    IUserAccount userAccount;

    /**
     * Call when activity is created
     * @param savedInstanceState saved last state instance of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_interval);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mMapNow = findViewById(R.id.btOnLine);
        mMapYesterday = findViewById(R.id.btYesrToday);

        mMapDate = findViewById(R.id.btPeriod);

        mAdContainer = findViewById(R.id.adFragment);

        mMapNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This interval carries no date, so 0 is sent as the time.
                MapIntervalActivity.this.navigateToMap(MapInterval.Now, 0);
            }
        });

        mMapYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int today = cal.get(Calendar.DAY_OF_MONTH);
                // Sets hour and minute to 00:00 but keeps the seconds and milliseconds of the
                // current time. Calendar is lenient by default, so on the 1st the day value 0
                // rolls back to the last day of the previous month; on the 1st of March, for
                // example, this gives the last day of February.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), today - 1, 0, 0);

                // Dividing milliseconds by 1000 gives seconds since the epoch, the unit
                // navigateToMap sends.
                long yesterday = cal.getTimeInMillis() / 1000;

                MapIntervalActivity.this.navigateToMap(MapInterval.Yesterday, yesterday);
            }
        });

        mMapDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar dateFrom = Calendar.getInstance();
                // Runs when the user confirms a date in the picker and decides whether that date
                // is accepted.
                DatePickerDialog.OnDateSetListener dateCallBack = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Only the date is changed, so the current time of day stays. newDate is
                        // read before nowMillis, so choosing today never counts as being in the
                        // future.
                        newDate.set(year, monthOfYear, dayOfMonth);

                        long millis = newDate.getTimeInMillis();
                        long nowMillis = System.currentTimeMillis();
                        Calendar cal = Calendar.getInstance();
                        // Moves the month back by one while the time of day stays, so the limit is
                        // the current moment one month earlier. Lenient Calendar turns January
                        // minus one into December of the previous year. A day missing in the
                        // earlier month rolls forward: on 31 March the limit becomes 3 March in a
                        // non-leap year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                        long monthAgoTimeInMillis = cal.getTimeInMillis();

                        // A date before the limit gets a modal dialog and a date after now gets a
                        // short toast; neither case navigates.
                        if (millis < monthAgoTimeInMillis) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MapIntervalActivity.this);
                            builder.setMessage(R.string.activity_choose_data_error_before);
                            builder.setPositiveButton(R.string.activity_dialog_ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // User clicked OK button
                                        }
                                    });

                            AlertDialog dialog = builder.create();
                            dialog.show();


                        } else if (millis > nowMillis) {
                            Toast toast = Toast.makeText(MapIntervalActivity.this, MapIntervalActivity.this.getString(R.string.activity_choose_data_error_after), Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            // Converted to seconds like the yesterday case; the time of day is the
                            // current one, not midnight.
                            MapIntervalActivity.this.navigateToMap(MapInterval.Date, millis / 1000);
                        }
                    }
                };

                // Opens on today's date; DatePicker months are zero-based like Calendar.MONTH, so
                // the values pass through unchanged.
                new DatePickerDialog(MapIntervalActivity.this, dateCallBack, dateFrom.get(Calendar.YEAR), dateFrom.get(Calendar.MONTH),
                        dateFrom.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The ad visibility is set again on every creation of the activity, from the account's pro
        // state.
        if (userAccount.isPro())
        {
            mAdContainer.setVisibility(View.GONE);
        }
        else
        {
            mAdContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Return a list of modules
     * @return list of modules
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new UserModule());
    }

    /**
     * Navigate to a map
     * @param mapInterval interval of search
     * @param date date of search
     */
    private void navigateToMap(MapInterval mapInterval, long date) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.putExtra("mapInterval", mapInterval.getValue());
        // Seconds since the epoch, or 0 for the Now interval.
        intent.putExtra("mapIntervalDate", date);
        startActivity(intent);
    }

    /**
     * Call when user clicked on menu item
     * @param item is menu item
     * @return true if event handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hands the up arrow to the back-key handling, and returning true marks the event
                // as consumed.
                super.onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }
}
