// Stand-in for the Yandex.Money SDK's PaymentActivity (not served by any registry here): takes no payment and answers unpaid.
package ru.yandex.money.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.money.api.methods.params.PaymentParams;

import java.util.HashMap;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PATTERN_ID = "patternId";
    /**
     * A HashMap<String, String> (Serializable extra).
     */
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_CLIENT_ID = "clientId";
    public static final String EXTRA_HOST = "host";

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always finishes with RESULT_CANCELED: nothing is ever paid here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static class Builder {
        private final Context mContext;
        private PaymentParams mPaymentParams;
        private String mClientId;
        private String mHost;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setPaymentParams(PaymentParams paymentParams) {
            mPaymentParams = paymentParams;
            return this;
        }

        public Builder setClientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        public Builder setHost(String host) {
            mHost = host;
            return this;
        }

        /**
         * An explicit intent to PaymentActivity carrying what was given.
         */
        public Intent build() {
            Intent intent = new Intent(mContext, PaymentActivity.class);
            if (mPaymentParams != null) {
                intent.putExtra(EXTRA_PATTERN_ID, mPaymentParams.getPatternId());
                if (mPaymentParams.getParams() != null) {
                    intent.putExtra(EXTRA_PARAMS, new HashMap<>(mPaymentParams.getParams()));
                }
            }
            intent.putExtra(EXTRA_CLIENT_ID, mClientId);
            intent.putExtra(EXTRA_HOST, mHost);
            return intent;
        }
    }
}
