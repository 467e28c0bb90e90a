// Stand-in for the Yandex.Money SDK's PaymentParams (not served by any registry here): a pattern id and its parameters.
package com.yandex.money.api.methods.params;

import java.util.Map;

public abstract class PaymentParams {
    private final String mPatternId;
    private final Map<String, String> mParams;

    protected PaymentParams(String patternId, Map<String, String> params) {
        mPatternId = patternId;
        mParams = params;
    }

    public String getPatternId() {
        return mPatternId;
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
