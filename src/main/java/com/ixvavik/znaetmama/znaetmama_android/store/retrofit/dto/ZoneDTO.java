/*
 * Holds the "id" of a zone, plus the inherited error fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class ZoneDTO extends ErrorDTO {

    @SerializedName("id")
    private int mId;


    public int getId(){
        return mId;
    }
}
