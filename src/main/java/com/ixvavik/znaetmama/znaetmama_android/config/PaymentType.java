package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * What a payment is for; getValue() starts at 1 (decoded with values()[value - 1]).
 */
public enum PaymentType {
    PRO, GSM, REFILL;

    public int getValue() {
        return ordinal() + 1;
    }
}
