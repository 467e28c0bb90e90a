/*
 * Wraps a list of Icon items read from the "list" key, with the inherited error code and message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.Icon;

import java.util.List;

public class IconDTO extends ErrorDTO {

    @SerializedName("list")
    private List<Icon> mList;

    /**
     * Null when the reply had no "list" key.
     */
    public List<Icon> getList() {
        return mList;
    }
}
