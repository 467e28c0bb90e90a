/*
 * Holds a last-known position reply: an address, coordinates, a UTC time in seconds, a GSM count
 * string and an unlimited flag. The getters turn a missing address and a missing flag into
 * defaults, and format the time for display.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GsmDTO extends ErrorDTO {

    /**
     * The key is spelled "adress" in the reply; spelling it otherwise here would leave the street
     * unset.
     */
    @SerializedName("adress")
    private String mStreet;

    @SerializedName("lat")
    private double mLatitude;

    @SerializedName("lng")
    private double mLongitude;

    @SerializedName("last_date_utc")
    private long mTime;

    /**
     * Kept as the raw string from "gsm_count" and never parsed here.
     */
    @SerializedName("gsm_count")
    private String mCount;

    /**
     * Boxed, so a missing key stays null instead of 0; isUnlimited maps that null to 0.
     */
    @SerializedName("gsm_unlimited")
    private Integer mIsUnlimited;

    public String getStreet(){
        // Turns null or empty into "", so the result can be shown or concatenated without a null
        // check.
        return TextUtils.isEmpty(mStreet) ? "" : mStreet;
    }

    public double getLatitude(){
        return mLatitude;
    }

    public double getLongitude(){
        return mLongitude;
    }

    public long getDate(){
        return mTime;
    }

    public String getDateMapFormat(){
        // A new formatter is made on each call; SimpleDateFormat is not thread-safe, so one shared
        // instance would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm");
        // Uses the device's time zone, so the same timestamp prints differently on devices in
        // different zones.
        sdf.setTimeZone(TimeZone.getDefault());
        // The value is in seconds and Date takes milliseconds, so 1500000000 becomes 1500000000000
        // ms before formatting.
        return sdf.format(new Date(mTime * 1000));
    }

    public String getCount() {
        return mCount;
    }

    public int isUnlimited(){
        // A reply without the key counts as limited.
        return mIsUnlimited == null ? 0 : mIsUnlimited;
    }
}
