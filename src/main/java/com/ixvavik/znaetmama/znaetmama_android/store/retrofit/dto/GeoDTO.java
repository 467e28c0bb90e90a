/*
 * Reads a reply made of a "results" list and a "status" string. Unlike the other DTOs here, it
 * does not extend ErrorDTO, so it has no errCode or errMessage.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.location.AddressComponent;

import java.util.List;

public class GeoDTO {

    @SerializedName("results")
    private List<AddressComponent> mAddressComponents;

    @SerializedName("status")
    private String mStatus;


    /**
     * Entries under "results" are mapped to AddressComponent objects; null if the key is missing.
     */
    public List<AddressComponent> getList(){

        return mAddressComponents;
    }

    public String getStatus() {
        return mStatus;
    }
}
