package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * How a position was found; getValue() and toString() give the server's lower-case value.
 */
public enum LocationType {
    GPS("gps"), WiFi("wifi"), GSM("gsm");

    private final String mValue;

    LocationType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
