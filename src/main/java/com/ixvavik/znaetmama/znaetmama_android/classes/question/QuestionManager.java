/*
 * Keeps questions in an ArrayList that starts empty, plus one selected question that starts null.
 * The selection is a separate reference: clearList does not reset it.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.question;

import java.util.ArrayList;
import java.util.List;

public class QuestionManager implements IQuestionManager{
    private List<Question> mList;
    private Question mSelectedQuestion;
    private boolean mIsListModified;


    public QuestionManager() {
        mList = new ArrayList<>();
    }

    @Override
    public List<Question> getList() {
        // Returns the live list, so changes made through it reach this manager.
        return mList;
    }

    @Override
    public Question getSelectedQuestion() {
        return mSelectedQuestion;
    }

    @Override
    public void setSelectedQuestion(Question question) {
        // There is no check that the question is in mList; passing null clears the selection.
        mSelectedQuestion = question;
    }

    @Override
    public void addQuestion(Question question) {
        mList.add(question);
    }

    @Override
    public void clearList() {
        mList.clear();
    }
}
