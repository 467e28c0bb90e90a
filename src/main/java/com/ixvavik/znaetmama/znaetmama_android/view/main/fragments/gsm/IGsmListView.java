/*
 * Callbacks the GSM presenter uses to drive the children list screen, its manual and its dialogs.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;

public interface IGsmListView {

    void showProgress();
    void hideProgress();
    void showManual();
    void hideManual();
    void showError(String message);
    void notifyDataChanged();
    void navigateToOperators();
    void navigateToTarifs();
    void showEmptyList();
    void showDialogWait();
    /**
     * Returns a complete row view for one child; GsmListFragment inflates a new one on each call.
     */
    View getListItemView(Child child);
}
