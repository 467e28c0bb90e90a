package com.ixvavik.znaetmama.znaetmama_android.classes.zones;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.config.NotificationType;

/**
 * Gson target for one zone of geozone_list.php; also used empty as a section header. The
 * notification type is kept as its wire value ("SMS" or "PUSH"), the status as 0/1.
 */
public class GeoZone implements Cloneable {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("icon_id")
    private int mIconId;
    @SerializedName("notification")
    private String mNotification;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("lat")
    private double mLatitude;
    @SerializedName("lng")
    private double mLongitude;
    @SerializedName("radius")
    private int mRadius;
    @SerializedName("status")
    private int mStatus;

    /**
     * A shallow copy; every field is a primitive or a String.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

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
     * The icon's image file name.
     */
    public String getIcon() {
        return mIcon;
    }

    /**
     * Sets the icon by its id, which getIconId() reads back.
     */
    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public String getIconId() {
        return String.valueOf(mIconId);
    }

    /**
     * PUSH for "PUSH"; SMS for any other or no value, never null.
     */
    public NotificationType getType() {
        return NotificationType.PUSH.getValue().equals(mNotification) ? NotificationType.PUSH : NotificationType.SMS;
    }

    public void setType(NotificationType type) {
        mNotification = type.getValue();
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String value) {
        mAddress = value;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double value) {
        mLatitude = value;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double value) {
        mLongitude = value;
    }

    public int getRadius() {
        return mRadius;
    }

    public void setRadius(int value) {
        mRadius = value;
    }

    /**
     * True when the zone is enabled.
     */
    public boolean getStatus() {
        return mStatus == 1;
    }

    public void setStatus(boolean value) {
        mStatus = value ? 1 : 0;
    }
}
