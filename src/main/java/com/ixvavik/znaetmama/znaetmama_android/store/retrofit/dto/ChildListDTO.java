/*
 * Gson fills this from a reply that lists children along with an account balance, an expiry flag
 * and an amount, on top of the inherited error fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;

import java.util.List;

public class ChildListDTO extends ErrorDTO {

    @SerializedName("children")
    private List<Child> mList;

    @SerializedName("balance")
    private double mBalance;

    @SerializedName("is_expired")
    private int mIsExpired;

    /**
     * The JSON key is "amount", but getRefillSum exposes it.
     */
    @SerializedName("amount")
    private double mRefillSum;


    public List<Child> getList(){
        return mList;
    }

    public double getBalance(){
        return mBalance;
    }

    public double getRefillSum(){
        return mRefillSum;
    }

    /**
     * Returns the raw int from "is_expired", not a boolean; a reply without the key leaves it 0.
     */
    public int isExpired(){
        return mIsExpired;
    }
}
