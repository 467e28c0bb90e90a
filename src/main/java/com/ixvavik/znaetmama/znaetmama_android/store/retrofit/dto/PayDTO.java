/*
 * Holds payment parameters read from the keys "kassaId", "amount" and "orderId", plus the
 * inherited error code and message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class PayDTO  extends ErrorDTO {

    @SerializedName("kassaId")
    private String mKassaId;

    /**
     * Stays 0.0 when "amount" is absent.
     */
    @SerializedName("amount")
    private double mAmount;

    @SerializedName("orderId")
    private String mOrderId;

    /**
     * Null when "kassaId" is absent, and likewise for getOrderId.
     */
    public String getKassaId(){
        return mKassaId;
    }

    public double getAmount(){
        return mAmount;
    }

    public String getOrderId(){
        return mOrderId;
    }

}
