/*
 * Gson-mapped question and answer pair with read-only getters. It implements Serializable, so both
 * strings can be written through Java serialization.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable {


    @SerializedName(value = "question")
    private String mQuestion;

    public String getQuestion() { return mQuestion; }

    @SerializedName(value = "answer")
    private String mAnswer;

    public String getAnswer() { return mAnswer; }

}
