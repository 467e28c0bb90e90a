/*
 * Payment screen that reads the amount, order id and payment type from its launching intent and
 * fills the phone and amount fields. Pay checks the phone, then starts the Yandex.Money
 * PaymentActivity with shop labels, waiting for the result under REQUEST_CODE. On success the
 * result handler updates the stored account according to the payment type and shows a message. It
 * then moves to login for PRO or to the main menu otherwise, finishing this screen. Any other
 * result only shows an error toast.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.UserModule;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.yandex.money.api.methods.params.PaymentParams;
import com.yandex.money.api.methods.params.ShopParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.yandex.money.android.PaymentActivity;

/**
 * Активити оплаты через Yandex.Kassa
 */
public class YandexPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys that senders such as ShareProActivity must use when starting this
     * activity.
     */
    public static final String PARAM_KASSA_ID = "kassaId";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_DESC = "description";
    public static final String PARAM_AMMOUNT = "ammount";
    public static final String PARAM_PAYMENT_TYPE = "paymentType";

    /**
     * Matched in onActivityResult so only the payment screen's result is treated as a payment.
     */
    private static final int REQUEST_CODE = 101;

    private EditText mPhoneView;

    private EditText mAmountView;

    private String mPhone;

    /**
     * Boxed value taken from the intent; the amount field is filled from it, but its edited text
     * is never read back.
     */
    private Double mAmount;

    private String mOrderId;

    private PaymentType mPaymentType;

    /**
     * Injected before onCreate's init runs, which reads the phone from it at once.
     */
    @Inject
    IUserAccount mUserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yandex_pay);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new UserModule());
    }

    private void init() {
        mPhoneView = (EditText) findViewById(R.id.etPhone);
        mAmountView = (EditText) findViewById(R.id.etAmount);
        findViewById(R.id.btnPay).setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // getDouble returns 0.0 when the extra is missing, and isValid then rejects payment since
        // it needs an amount above zero.
        mAmount = bundle.getDouble(PARAM_AMMOUNT);
        mOrderId = bundle.getString(PARAM_ORDER_ID);
        // Decodes a 1-based number, so 1 selects values()[0]; the extra must be at least 1,
        // because a missing one reads as 0 and gives index -1.
        mPaymentType = PaymentType.values()[bundle.getInt(PARAM_PAYMENT_TYPE) - 1];
        mPhone = mUserAccount.getFullPhone();
        mPhoneView.setText(mUserAccount.getFullPhone());
        // Shows the amount using Double.toString, so 150 appears as "150.0".
        mAmountView.setText(mAmount.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPay:
                Pay();
                break;
        }
    }

    /**
     * обработка нажатия кнопки Оплатить
     */
    private void Pay() {
        if (isValid()) {
            // Labels sent to the payment library as shop parameters; the sum and order number come
            // from the intent, and the customer number comes from the account id.
            HashMap<String, String> labels = new HashMap<>();
            labels.put("shopId", "YOUR_SHOP_ID"); //Идентификатор магазина
            labels.put("sum", mAmount.toString()); //Сумма платежа
            labels.put("customerNumber", mUserAccount.getId().toString()); //Идентификатор плательщика в вашей системе
            labels.put("orderNumber", mOrderId); //Номер (идентификатор) заказа
            // Sends the same payment type code on every call.
            labels.put("paymentType", "AC"); //Тип оплаты (сейчас всегда используется один и тот же)
            startPaymentActivityForResult(new ShopParams("YOUR_PATTERN_ID", labels));
        }
    }

    private boolean isValid() {
        mPhone = mPhoneView.getText().toString();
        // Strips spaces, plus signs and parentheses, so "+7 (912) 345" becomes "7912345". The
        // result is stored in mPhone, but the labels in Pay do not use it.
        mPhone = mPhone.replace(" ", "").replace("+", "").replace("(", "").replace(")", "");
        // Requires both a non-empty cleaned phone and a positive amount; either failing silently
        // skips the payment.
        return !TextUtils.isEmpty(mPhone) && mAmount > 0;
    }

    private void startPaymentActivityForResult(PaymentParams paymentParams) {
        Intent intent = PaymentActivity.getBuilder(this)
                .setPaymentParams(paymentParams)
                .setClientId("YOUR_YANDEX_MONEY_CLIENT_ID")
                .setHost("https://money.yandex.ru")
                .build();
        // The result returns to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not an OK response under REQUEST_CODE goes to the final else,
        // including a cancelled payment.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String msg;
            if (mPaymentType == PaymentType.PRO) {
                msg = getString(R.string.activity_yandex_pay_pro_success);
                // For PRO the stored balance is reset to 0.0 and saved before the account is
                // cleared further down.
                mUserAccount.setBalance(0.0);
                mUserAccount.save();
            } else if (mPaymentType == PaymentType.GSM) {
                msg = getString(R.string.activity_yandex_pay_gsm_success);
            } else if (mPaymentType == PaymentType.REFILL) {
                msg = getString(R.string.activity_yandex_pay_refill_success);
                // Adds the paid amount to the stored balance, so 100.0 plus a 50.0 refill saves
                // 150.0.
                mUserAccount.setBalance(mUserAccount.getBalance() + mAmount);
                mUserAccount.save();
            } else {
                msg = getString(R.string.activity_yandex_pay_common_success);
            }

            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            if (mPaymentType == PaymentType.PRO) {
                // Clears the account after the PRO save and sends the user to login, finishing
                // this screen.
                mUserAccount.clear();
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                this.finish();
            } else {
                // Every non-PRO success, GSM included, returns to the main menu and finishes this
                // screen.
                startActivity(new Intent(this, MainMenuActivity.class));
                this.finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.error_pay), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result = false;
        if (id == android.R.id.home) {
            // Home acts like the back button here instead of opening the main menu as
            // ShareProActivity does.
            this.onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
