package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * Row view types of the zone list adapter (0..2).
 */
public enum MenuType {
    ENABLEITEM(0), DISABLEITEM(1), SEPARATOR(2);

    private final int mValue;

    MenuType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
