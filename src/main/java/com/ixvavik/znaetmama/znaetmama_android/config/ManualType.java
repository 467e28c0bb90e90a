package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * Which manual a ManualFragment shows; 0 (a missing argument) matches none.
 */
public enum ManualType {
    GSM(1), PAY(2);

    private final int mValue;

    ManualType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
