/*
 * Holds the activation code that Gson reads from the "code" key, together with the inherited error
 * fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class ActivationCodeDTO  extends ErrorDTO {

    @SerializedName("code")
    private String mCode;

    public String getActivationCode(){
        return mCode;
    }
}
