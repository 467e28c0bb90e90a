/*
 * Wraps a list of Code items read from the "list" key, with the inherited error code and message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;

import java.util.List;

public class CodeDTO extends ErrorDTO{

    @SerializedName("list")
    private List<Code> mList;

    /**
     * Null when the reply had no "list" key.
     */
    public List<Code> getList() {
        return mList;
    }
}
