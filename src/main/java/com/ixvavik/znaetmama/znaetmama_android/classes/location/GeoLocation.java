/*
 * Holds the latitude and longitude that Gson fills from the geocoder location object's "lat" and
 * "lng" keys; either stays 0 when its key is absent.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.location;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the geocoder's "location" object.
 */
public class GeoLocation {
    @SerializedName("lat")
    private double mLatitude;
    @SerializedName("lng")
    private double mLongitude;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
