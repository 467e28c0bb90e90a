package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * Client OS sent as t_os; toString() gives the same number as getValue(), so every endpoint gets
 * the same value.
 */
public enum OsTypes {
    ANDROID(1);

    private final int mValue;

    OsTypes(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
