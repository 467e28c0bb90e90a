/*
 * Gson-mapped geocoding result: the "geometry" object is read into a GeometryLocation and
 * "formatted_address" into the address text. A field stays null when its key is absent from the
 * JSON.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.location;

import com.google.gson.annotations.SerializedName;

public class AddressComponent {
    @SerializedName("geometry")
    private GeometryLocation mGeometry;

    public GeometryLocation getGeometry() {
        return mGeometry;
    }

    @SerializedName("formatted_address")
    private String mAddress;

    public String getAddress() {
        return mAddress;
    }
}
