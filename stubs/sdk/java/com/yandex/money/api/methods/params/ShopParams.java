// Stand-in for the Yandex.Money SDK's ShopParams (not served by any registry here): payment parameters for a shop.
package com.yandex.money.api.methods.params;

import java.util.Map;

public class ShopParams extends PaymentParams {
    public ShopParams(String patternId, Map<String, String> params) {
        super(patternId, params);
    }
}
