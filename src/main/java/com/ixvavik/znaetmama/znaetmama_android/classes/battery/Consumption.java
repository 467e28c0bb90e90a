package com.ixvavik.znaetmama.znaetmama_android.classes.battery;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one battery reading: the level in percent and its time in epoch seconds.
 */
public class Consumption {
    @SerializedName("battery_level")
    private int mLevel;
    @SerializedName("last_date_utc")
    private long mDate;

    public int getLevel() {
        return mLevel;
    }

    public long getDate() {
        return mDate;
    }
}
