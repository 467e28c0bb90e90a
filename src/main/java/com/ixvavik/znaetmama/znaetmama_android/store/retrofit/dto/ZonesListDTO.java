/*
 * Wraps a list of GeoZone items read from the "list" key, with the inherited error code and
 * message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;

import java.util.List;

public class ZonesListDTO extends ErrorDTO {

    @SerializedName("list")
    private List<GeoZone> mList;

    /**
     * Null when the reply had no "list" key.
     */
    public List<GeoZone> getList(){
        return mList;
    }
}
