package com.ixvavik.znaetmama.znaetmama_android.classes.tarif;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one GSM tariff. The price is kept as the server's text ("150" for 150), so it
 * is shown without a trailing ".0".
 */
public class Tarif {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("limit")
    private String mLimit;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("unlimited")
    private int mUnlimited;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLimit() {
        return mLimit;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isUnlimited() {
        return mUnlimited == 1;
    }
}
