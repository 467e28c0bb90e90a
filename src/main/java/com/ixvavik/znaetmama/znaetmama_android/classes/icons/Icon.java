package com.ixvavik.znaetmama.znaetmama_android.classes.icons;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one zone icon; the name is the image file name.
 */
public class Icon {
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
