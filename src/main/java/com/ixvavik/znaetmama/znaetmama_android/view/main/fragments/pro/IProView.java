/*
 * Callbacks through which a presenter drives the pro screen's display and navigation.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro;

public interface IProView {

    void showProgress();

    void hideProgress();

    void navigateToRate();

    void showError(String errorMessage);


}
