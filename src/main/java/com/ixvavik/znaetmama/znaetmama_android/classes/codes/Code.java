package com.ixvavik.znaetmama.znaetmama_android.classes.codes;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one country code, such as "+7".
 */
public class Code {
    @SerializedName("code")
    private String mCode;

    public String getCode() {
        return mCode;
    }

    /**
     * The code itself, so that spinners show it and getSelectedItem().toString() gives it back.
     */
    @Override
    public String toString() {
        return getCode();
    }
}
