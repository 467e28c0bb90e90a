package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.location.Location;

import java.util.List;

/**
 * Location points are read from the "points" key, not "list" as in most other lists.
 */
public class LocationListDTO extends ErrorDTO {

    @SerializedName("points")
    private List<Location> mList;

    public List<Location> getList() {
        return mList;
    }
}
