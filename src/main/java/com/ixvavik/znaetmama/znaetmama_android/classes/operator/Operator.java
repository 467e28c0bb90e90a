package com.ixvavik.znaetmama.znaetmama_android.classes.operator;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one mobile operator; the logo is an image file name.
 */
public class Operator {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("logo")
    private String mLogo;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLogo() {
        return mLogo;
    }
}
