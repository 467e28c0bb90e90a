/*
 * Describes a user reply: id, email, a push-children string and three flags. Two flags arrive as
 * ints and become Booleans by comparison with 1, while "is_pro" is read as a Boolean directly.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;

public class UserDTO extends ErrorDTO {

    @SerializedName("id")
    private int mUserId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("push_child")
    private String mPushChildren;

    @SerializedName("is_gsm_used")
    private int mIsGsm;

    @SerializedName("is_push")
    private int mIsPush;

    /**
     * Boxed Boolean, so it is null when "is_pro" is absent.
     */
    @SerializedName("is_pro")
    private Boolean mIsPro;


    public void setUserId(int userId){
        this.mUserId = userId;
    }

    public void setEmail(String email){
        this.mEmail = email;
    }

    public int getUserId(){
        return mUserId;
    }

    public String getEmail(){
        return mEmail;
    }

    public String getPushChildren(){
        return mPushChildren;
    }

    /**
     * Only 1 counts as true; 0, 2 or a missing key (left at 0) all give false. isPush follows the
     * same rule.
     */
    public Boolean isGsm(){
        return mIsGsm == 1;
    }

    public Boolean isPush(){
        return mIsPush == 1;
    }

    /**
     * May return null; unboxing the result into a boolean would then throw NullPointerException.
     */
    public Boolean isPro(){
        return mIsPro;
    }




}
