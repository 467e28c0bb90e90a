/*
 * Callbacks a FAQ list presenter uses to drive its screen: progress, errors, navigation, row views
 * and list refresh.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.Question;

public interface IFaqListView {

    void showProgress();
    void hideProgress();
    void showError(String message);
    void navigateToAnswer(Question question);
    View getListItemView(Question question);
    void notifyDataChanged();

}
