/*
 * Wraps a list of Consumption items read from the "list" key, with the inherited error code and
 * message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.battery.Consumption;

import java.util.List;

public class ConsumptionListDTO extends ErrorDTO {

    @SerializedName("list")
    private List<Consumption> mList;

    /**
     * Null when the reply had no "list" key.
     */
    public List<Consumption> getList() {
        return mList;
    }
}
