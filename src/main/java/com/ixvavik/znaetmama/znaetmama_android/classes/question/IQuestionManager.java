/*
 * Contract for a question list plus one selected question, which is tracked apart from the list's
 * contents.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.question;

import java.util.List;

public interface IQuestionManager {
    Question getSelectedQuestion();
    void setSelectedQuestion(Question question);
    List<Question> getList();
    void addQuestion(Question question);
    void clearList();
}
