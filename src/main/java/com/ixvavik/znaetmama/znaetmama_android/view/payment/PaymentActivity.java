/*
 * Runs a payment in a WebView: onCreate builds the payment form address from the intent extras,
 * loads it and shows a progress overlay while each page loads. The page reports its outcome by
 * calling showToast on the object registered under the JavaScript name "Android", and that method
 * clears the account and sends the user to login, shows an error, or opens another screen
 * depending on the marker it receives.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.ManagerModule;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.UserModule;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PaymentActivity extends BaseActivity
{
    /**
     * Intent extra keys; the caller must supply all four, the amount stored as a double and the
     * other three as strings.
     */
    public static final String PARAM_DESC = "description";
    public static final String PARAM_AMMOUNT = "ammount";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_KASSA_ID = "kassaId";
    @Inject
    IUserAccount userAccount;
    @Inject
    IChildManager childManager;
    private WebView mPaymentView;
    private RelativeLayout mProgressView;


    /**
     * {@inheritDoc}
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mPaymentView = (WebView) findViewById(R.id.wvPayment);
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);

        // The starting intent must carry extras, because every value of the address below is read
        // from them.
        Bundle extras = getIntent().getExtras();
        // The amount goes in through %s, so a double of 150.0 is written as "150.0"; the
        // description is inserted exactly as given and the currency is fixed to RUB.
        String url = String.format("%s?" +
                        "ik_co_id=%s&" +
                        "ik_pm_no=%s&" +
                        "ik_am=%s&" +
                        "ik_cur=RUB&" +
                        "ik_desc=%s&" +
                        "submit=Pay",
                "https://sci.interkassa.com/",
                extras.getString(PARAM_KASSA_ID),
                extras.getString(PARAM_ORDER_ID),
                extras.getDouble(PARAM_AMMOUNT),
                extras.getString(PARAM_DESC));

        // Page scripts reach WebAppInterface as the global object Android, so
        // Android.showToast("#success#") lands in showToast; it is registered before loadUrl so
        // the first page already sees it.
        mPaymentView.addJavascriptInterface(new WebAppInterface(this), "Android");
        WebSettings settings = mPaymentView.getSettings();
        settings.setJavaScriptEnabled(true);
        mPaymentView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        mPaymentView.setWebViewClient(new WebViewClient()
        {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // Every navigation inside the WebView, including redirects after the form is
                // submitted, shows the overlay again until onPageFinished hides it.
                showProgress();
                super.onPageStarted(view, url, favicon);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onPageFinished(WebView view, String url)
            {
                hideProgress();
                super.onPageFinished(view, url);
            }
        });
        mPaymentView.loadUrl(url);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected List<Object> getModules()
    {
        return Arrays.<Object>asList(new UserModule(), new ManagerModule());
    }

    /**
     * Отобразить процесс загрузки
     */
    public void showProgress()
    {
        mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Скрыть процесс загрузки
     */
    public void hideProgress()
    {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Inner non-static class so it can reach userAccount, startActivity, getString and finish of
     * the enclosing activity.
     */
    private class WebAppInterface
    {
        Context mContext;

        /**
         * @param c контекст
         */
        public WebAppInterface(Context c)
        {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast)
        {
            // toast must not be null, since equals is called on it.
            if(toast.equals("#success#"))
            {
                // "#success#" ends the session: the account is cleared, login opens and this
                // screen closes.
                userAccount.clear();
                Intent detailIntent = new Intent(mContext, LoginActivity.class);
                startActivity(detailIntent);
                finish();
            }
            else if (toast.equals("#failtarif#"))
            {
                // "#failtarif#" only shows the error, so the user stays on the payment page.
                Toast.makeText(mContext, getString(R.string.error_pay), Toast.LENGTH_LONG).show();
            }
            else if (toast.equals("#successtarif#"))
            {
                // "#successtarif#" opens the info screen and closes this one.
                Intent detailIntent = new Intent(mContext, InfoActivity.class);
                startActivity(detailIntent);
                finish();
            }
            else
            {
                // Any other value shows the same error and opens the main menu, but unlike the
                // other navigating branches this activity is not finished and stays in the back
                // stack.
                Toast.makeText(mContext, getString(R.string.error_pay), Toast.LENGTH_LONG).show();
                Intent detailIntent = new Intent(mContext, MainMenuActivity.class);
                startActivity(detailIntent);
            }
        }
    }
}
