/*
 * Contract for loading the FAQ question list into its presenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq;

public interface IFaqListPresenter {
    void getQuestions();
}
