/*
 * Lists Tarif plans and starts payment for the one the user taps. The injected presenter is also
 * the ListView's adapter, cast to BaseAdapter, and calls back into this activity through
 * ITarifsView for rows, progress, errors and ad visibility. onCreate binds the views before asking
 * the presenter for the list and the ad. A tap passes the row position to the presenter.
 * navigateToPayment packs the payment data into an Intent for the payment activity.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.tarifs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.Tarif;
import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.TarifModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Tarifs activity
 */
public class TarifsActivity extends BaseActivity implements ITarifsView, AdapterView.OnItemClickListener {

    /**
     * Set by the generated inject adapter; the bound implementation must also extend BaseAdapter,
     * because onCreate and notifyDataChanged cast it to one.
     */
    @Inject
    ITarifsPresenter presenter;

    /**
     * Loading overlay, switched between VISIBLE and GONE by the progress callbacks.
     */
    private RelativeLayout mProgressView;
    private ListView mListView;
    /**
     * Ad area; GONE removes it from the layout rather than leaving a blank gap.
     */
    private View mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super call in onCreate overrides.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarifs);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled as Back in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The views are looked up before any presenter call, so callbacks such as showProgress
        // find these fields set.
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        mListView = (ListView) findViewById(R.id.lvTarifs);
        mAdContainer = findViewById(R.id.adFragment);

        presenter.getTarifsList();

        // The ImageLoader singleton is initialised with its default configuration before any image
        // is displayed.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Throws ClassCastException if the injected presenter is not a BaseAdapter.
        BaseAdapter adapter = ((BaseAdapter) presenter);
        mListView.setAdapter(adapter);
        // Taps reach onItemClick, which hands the row position to the presenter.
        mListView.setOnItemClickListener(this);
        
        // The ad request; the view offers showAd and hideAd for its result.
        presenter.getAd();

    }

    /**
     * Gives the module this activity, so the object graph can supply it as the view.
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new TarifModule(this));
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
        // Hides the soft keyboard only when a view has focus, because its window token is needed
        // to close the keyboard.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void notifyDataChanged() {
        ((BaseAdapter) presenter).notifyDataSetChanged();
    }

    /**
     * Inflates a fresh row on every call with no view reuse; the null parent means layout params
     * from the row's root are not applied.
     */
    @Override
    public View getListItemView(Tarif tarif) {
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.listview_tarif_item, null);

        // Any failure while filling the fields is printed, and the partly filled row is still
        // returned.
        try {
            TextView tarifName = (TextView) v.findViewById(R.id.tvTarifName);
            TextView tarifLimit = (TextView) v.findViewById(R.id.tvLimit);
            TextView tarifPrice = (TextView) v.findViewById(R.id.tvPrice);
            TextView tarifDescription = (TextView) v.findViewById(R.id.tvTarifDescription);
            tarifName.setText(tarif.getName());
            // Both branches put a single argument into the same activity_tarifs_item format: the
            // infinity string for unlimited plans, otherwise the numeric limit.
            if (tarif.isUnlimited()) {
                tarifLimit.setText(String.format(getString(R.string.activity_tarifs_item), getString(R.string.fragment_tarif_infi)));
            } else {
                tarifLimit.setText(String.format(getString(R.string.activity_tarifs_item), tarif.getLimit()));
            }
            tarifPrice.setText(String.format(getString(R.string.rub), tarif.getPrice()));
            tarifDescription.setText(tarif.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }

    @Override
    public void navigateToPayment(String kassaId, String orderId, double ammount) {
        // The extra keys and the GSM payment type value must match what the payment activity
        // reads.
        Intent intent = new Intent(this, YandexPayActivity.class);
        intent.putExtra("kassaId", kassaId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("ammount", ammount);
        intent.putExtra("paymentType", PaymentType.GSM.getValue());
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the tapped row's index in the presenter's own list.
        presenter.preparePayment(position);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // The toolbar up arrow acts as Back; other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
