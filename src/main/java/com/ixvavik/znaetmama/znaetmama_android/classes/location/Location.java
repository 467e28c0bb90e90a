/*
 * Holds one reported position, filled by Gson from JSON keys or through the setters: type,
 * coordinates, accuracy, a Unix time in seconds and a GSM flag. The getters turn raw values into
 * usable forms: the type string becomes a LocationType, the seconds become local-time text, and
 * the 0/1 flag becomes a boolean.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.location;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.config.LocationType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Location {
    @SerializedName(value = "type")
    private String mType;
    @SerializedName(value = "lat")
    private double mLatitude;
    /**
     * Filled from the JSON key "battery_level"; getStreet and setStreet read and write this field.
     */
    @SerializedName(value = "battery_level")
    private String mStreet;
    @SerializedName(value = "lon")
    private double mLongitude;
    @SerializedName(value = "last_date_utc")
    private long mTime;
    @SerializedName(value = "accuracy")
    private double mAccuracy;
    @SerializedName(value = "is_gsm")
    private int mIsGsm;

    public String getStreet() {
        // Null and empty text both come back as "", so callers never receive null here.
        return TextUtils.isEmpty(mStreet)? "" : mStreet;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public LocationType getType() {
        // Only the exact strings "gps" and "wifi" map to GPS and WiFi, and any other value falls
        // through to GSM. mType must be set first, because calling equals on a null type throws
        // NullPointerException.
        return mType.equals("gps")? LocationType.GPS : mType.equals("wifi")? LocationType.WiFi : LocationType.GSM;
    }

    public double getAccuracy() { return mAccuracy; }

    public long getDate() {
        return mTime;
    }

    public String getDateFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getDefault());
        // mTime holds seconds, so it is scaled to milliseconds for Date. For example, 3600 becomes
        // 3600000, one hour after the epoch, and is shown in the device's time zone.
        return sdf.format(new Date(mTime * 1000));
    }

    public String getDateMapFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(mTime * 1000));
    }

    public boolean isGSM() {
        // Only 1 counts as GSM; 0 or any other number gives false.
        return mIsGsm == 1;
    }

    public void setLatitude(double value) {
        mLatitude = value;
    }

    public void setLongitude(double value) {
        mLongitude = value;
    }

    public void setStreet(String value) {
        mStreet = value;
    }

    public void setTime(long value) {
        mTime = value;
    }

    public void setType(String value) {
        mType = value;
    }

    public void setAccuracy(double value) {
        mAccuracy = value;
    }

    public void setIsGsm(int value) {
        mIsGsm = value;
    }
}
