/*
 * Wraps a list of Question items read from the "list" key, with the inherited error code and
 * message.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto;

import com.google.gson.annotations.SerializedName;
import com.ixvavik.znaetmama.znaetmama_android.classes.question.Question;

import java.util.List;

public class QuestionDTO extends ErrorDTO {
    @SerializedName("list")
    private List<Question> mList;

    /**
     * Null when the reply had no "list" key.
     */
    public List<Question> getList() {
        return mList;
    }
}
