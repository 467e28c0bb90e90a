package com.ixvavik.znaetmama.znaetmama_android.classes.children;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.config.LocationType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Gson target for one child of child_list.php. Server flags are 0/1 ints read through boolean
 * getters; dates are epoch seconds. The zones come from another request and are not part of the
 * JSON.
 */
public class Child {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("active")
    private int mActive;
    @SerializedName("online")
    private int mOnline;
    @SerializedName("lat")
    private double mLat;
    @SerializedName("lng")
    private double mLng;
    @SerializedName("accuracy")
    private double mAccuracy;
    @SerializedName("type")
    private String mType;
    @SerializedName("adress")
    private String mStreet;
    @SerializedName("last_date_utc")
    private long mLastPointDate;
    @SerializedName("battery_level")
    private int mBatteryLevel;
    @SerializedName("is_gsm")
    private int mIsGsm;
    @SerializedName("is_gsm_wait")
    private int mIsGsmWait;
    @SerializedName("gsm_count")
    private String mCount;
    @SerializedName("gsm_unlimited")
    private int mUnlimited;
    @SerializedName("gsm_date")
    private String mDateGsm;
    @SerializedName("id_operator")
    private int mIdOperator;
    @SerializedName("logo_operator")
    private String mLogoOperator;

    private transient List<GeoZone> mZones;
    private transient boolean mZonesModified;

    public int getId() {
        return mId;
    }

    public void setId(int value) {
        mId = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        mName = value;
    }

    /**
     * Digits only, country code first, e.g. "79123456789".
     */
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String value) {
        mPhone = value;
    }

    /**
     * The phone with a leading "+", for tel: and sms: links and for display.
     */
    public String getPhoneFormatted() {
        return "+" + mPhone;
    }

    /**
     * The photo's file name; "" when there is none, never null.
     */
    public String getPhoto() {
        return mPhoto == null ? "" : mPhoto;
    }

    public void setPhoto(String value) {
        mPhoto = value;
    }

    public boolean isActive() {
        return mActive == 1;
    }

    public void setActive(int value) {
        mActive = value;
    }

    public boolean isOnline() {
        return mOnline == 1;
    }

    public void setOnline(int value) {
        mOnline = value;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double value) {
        mLat = value;
    }

    public double getLng() {
        return mLng;
    }

    /**
     * Accuracy in whole metres.
     */
    public int getAccuracy() {
        return (int) Math.round(mAccuracy);
    }

    public void setAccuracy(double value) {
        mAccuracy = value;
    }

    /**
     * "gps" and "wifi" map to their types; anything else to GSM.
     */
    public LocationType getType() {
        String type = getTypeString();
        return type.equals("gps") ? LocationType.GPS : type.equals("wifi") ? LocationType.WiFi : LocationType.GSM;
    }

    /**
     * The raw type; "gsm" when absent, never null.
     */
    public String getTypeString() {
        return mType == null || mType.isEmpty() ? LocationType.GSM.getValue() : mType;
    }

    public void setType(String value) {
        mType = value;
    }

    /**
     * The address of the last point; "" when absent.
     */
    public String getStreet() {
        return mStreet == null ? "" : mStreet;
    }

    public long getLastPointDate() {
        return mLastPointDate;
    }

    /**
     * The last point's time as "dd.MM.yy HH:mm" in the device's time zone.
     */
    public String getDateInfoFormatted() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(mLastPointDate * 1000));
    }

    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    public boolean isGsm() {
        return mIsGsm == 1;
    }

    public void setIsGsm(int value) {
        mIsGsm = value;
    }

    /**
     * True while the child's GSM registration is still pending.
     */
    public boolean isPushRegisterGSM() {
        return mIsGsmWait == 1;
    }

    public void setIsGsmWait(int value) {
        mIsGsmWait = value;
    }

    /**
     * GSM requests left; "0" when absent, never null.
     */
    public String getCount() {
        return mCount == null || mCount.isEmpty() ? "0" : mCount;
    }

    public void setCount(String value) {
        mCount = value;
    }

    public boolean isUnlimited() {
        return mUnlimited == 1;
    }

    public void setUnlimited(int value) {
        mUnlimited = value;
    }

    /**
     * The date the GSM package is paid until ("dd.MM.yyyy"); "" when absent.
     */
    public String getDateGsm() {
        return mDateGsm == null ? "" : mDateGsm;
    }

    public int getIdOperator() {
        return mIdOperator;
    }

    public void setIdOperator(int value) {
        mIdOperator = value;
    }

    public String getLogoOperator() {
        return mLogoOperator;
    }

    /**
     * The child's zones, filled from geozone_list.php; never null.
     */
    public List<GeoZone> getZones() {
        if (mZones == null) {
            mZones = new ArrayList<>();
        }
        return mZones;
    }

    /**
     * Empties the zones before a reload from the server; isZonesModified() reads false afterwards.
     */
    public void clearZones() {
        getZones().clear();
        mZonesModified = false;
    }

    /**
     * True when the zones were changed locally (by the zone wizard), so the list can be shown from
     * memory.
     */
    public boolean isZonesModified() {
        return mZonesModified;
    }

    public void setZonesModified(boolean value) {
        mZonesModified = value;
    }
}
