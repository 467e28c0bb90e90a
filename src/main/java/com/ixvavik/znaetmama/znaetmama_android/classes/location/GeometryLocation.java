/*
 * Gson-mapped wrapper that reads the "location" JSON object into a GeoLocation and exposes it
 * through a getter.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.location;

import com.google.gson.annotations.SerializedName;

public class GeometryLocation {
    @SerializedName("location")
    private GeoLocation mGeoLocation;

    public GeoLocation getGeoLocation() {
        return mGeoLocation;
    }
}
