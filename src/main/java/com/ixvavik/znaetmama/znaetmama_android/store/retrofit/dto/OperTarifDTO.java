/*
 * Carries two lists from one reply, tariffs under "tarif" and operators under "operators", plus
 * the inherited error fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.Operator;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.Tarif;

import java.util.List;

public class OperTarifDTO extends ErrorDTO {

    /**
     * The key is the singular "tarif" although it holds a list.
     */
    @SerializedName("tarif")
    private List<Tarif> mTarifsList;

    @SerializedName("operators")
    private List<Operator> mOperatorsList;

    /**
     * Each getter returns null if its key was absent.
     */
    public List<Tarif> getTarifsList() {
        return mTarifsList;
    }

    public List<Operator> getOperatorsList() {
        return mOperatorsList;
    }
}
