/*
 * Screen that lists a child's battery readings as text rows. onCreate sets up the toolbar, list
 * and progress overlay, then asks the injected presenter to load the data. The other public
 * methods implement IBatteryConsumptionView so the presenter can call them: show or hide progress,
 * report an error, and hand the readings to buildChart. Home navigation and navigateBack both
 * finish the activity.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.battery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.battery.Consumption;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.BatteryModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.battery.IBatteryConsumptionPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Battery readings of the selected child's phone, one "time — level %" row each.
 */
public class BatteryConsumptionActivity extends BaseActivity implements IBatteryConsumptionView {

    /**
     * BaseActivity's onCreate fills this from the graph extended with getModules(), so it stays
     * null until super.onCreate has run.
     */
    @Inject
    public IBatteryConsumptionPresenter presenter;

    private ListView mListView;
    private RelativeLayout mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_consumption);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mListView = (ListView) findViewById(R.id.lvConsumption);
        // The empty view appears whenever the adapter has zero rows, including when buildChart
        // receives null.
        mListView.setEmptyView(findViewById(R.id.tvEmptyList));
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);

        // Runs after the views are looked up, because a presenter callback such as showProgress
        // uses mProgressView.
        presenter.getBatteryConsumption();
    }

    @Override
    protected List<Object> getModules() {
        // Returning a non-empty list is what makes BaseActivity inject presenter.
        return Arrays.<Object>asList(new BatteryModule(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public void buildChart(List<Consumption> consumptionsList) {
        // Consumption dates are epoch seconds.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM HH:mm");
        // The date is multiplied by 1000 because Date takes milliseconds. A level of 57 yields a
        // row ending in "— 57 %", since "%%" prints a literal percent sign.
        List<String> rows = new ArrayList<>();
        if (consumptionsList != null) {
            for (Consumption c : consumptionsList) {
                rows.add(String.format("%s — %s %%", format.format(new Date(c.getDate() * 1000)), c.getLevel()));
            }
        }
        // Each call sets a new adapter, so earlier rows are replaced, not appended to.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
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
        // Hiding progress first keeps a failed load from leaving the overlay over the list.
        hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
