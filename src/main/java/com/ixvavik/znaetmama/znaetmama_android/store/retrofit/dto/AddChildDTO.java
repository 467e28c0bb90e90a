/*
 * Holds the id and code returned for a child, read from the "id" and "code" keys, plus the
 * inherited error code and message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class AddChildDTO extends ErrorDTO {

    @SerializedName("id")
    private int mId;

    @SerializedName("code")
    private String mCode;

    public int getId(){
        return mId;
    }

    public String getCode(){
        return mCode;
    }

}
