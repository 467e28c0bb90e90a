/*
 * Base reply shape that most DTOs here extend: Gson reads an error code from "errCode" and a
 * message from "errMessage". The setters allow filling both outside Gson.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class ErrorDTO {

    @SerializedName("errCode")
    private int mErrorCode;

    @SerializedName("errMessage")
    private String mErrorMessage;

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    /**
     * Stays 0 when the reply has no "errCode" key.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Null when "errMessage" is absent.
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
