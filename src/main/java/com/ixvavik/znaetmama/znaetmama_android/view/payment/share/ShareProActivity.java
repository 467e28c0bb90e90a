/*
 * Screen offering three choices for enabling the extended version: rate the app in the store, buy
 * through the presenter, or return to the main menu. ShareModule receives this activity, and the
 * IShareProView methods here are the calls the presenter side can make back. A purchase leaves for
 * YandexPayActivity with the PRO payment type. The progress overlay is toggled only through
 * showProgress and hideProgress.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.share.ShareModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Активити включения расширенной версии
 */
public class ShareProActivity extends BaseActivity implements IShareProView, View.OnClickListener {
    @Inject
    IShareProPresenter presenter;

    /**
     * Overlay layout found in onCreate; showProgress and hideProgress assume onCreate has run.
     */
    private RelativeLayout mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pro);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        findViewById(R.id.btnReate).setOnClickListener(this);
        findViewById(R.id.btnBuy).setOnClickListener(this);
        findViewById(R.id.tvThanks).setOnClickListener(this);
    }

    @Override
    protected List<Object> getModules() {
        // Hands this activity to the module, so the presenter built from it can reach the view
        // methods.
        return Arrays.<Object>asList(new ShareModule(this));
    }

    @Override
    public void onClick(View v) {
        // Clicks on any id other than the three registered buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnReate:
                navigateToRate();
                break;
            case R.id.btnBuy:
                // The result comes back through the IShareProView callbacks rather than as a
                // return value.
                presenter.preparePayment();
                break;
            case R.id.tvThanks:
                navigateBack();
                break;
        }
    }

    /**
     * обработка кнопки оценить
     */
    private void navigateToRate() {
        // Opens the store page with an implicit VIEW intent, so whichever app handles the link
        // shows it.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.ixvavik.znaetmama.app")));
    }

    /**
     * Возврат в главное меню
     */
    private void navigateBack() {
        // Starts the main menu without calling finish, so this screen stays on the back stack
        // beneath it.
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                break;
        }
        // Still delegates to the superclass after handling home, so the return value comes from
        // BaseActivity in every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String error) {
        // Hides the soft keyboard first, if any view holds focus, so it does not cover the long
        // toast.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToPayment(String kassaId, String orderId, double ammount) {
        Intent i = new Intent(ShareProActivity.this, YandexPayActivity.class);
        // The kassa id is sent under its key, but YandexPayActivity.init does not read it back.
        i.putExtra(YandexPayActivity.PARAM_KASSA_ID, kassaId);
        i.putExtra(YandexPayActivity.PARAM_ORDER_ID, orderId);
        i.putExtra(YandexPayActivity.PARAM_AMMOUNT, ammount);
        // The receiver maps this number n to PaymentType.values()[n - 1].
        i.putExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, PaymentType.PRO.getValue());
        startActivity(i);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }
}
