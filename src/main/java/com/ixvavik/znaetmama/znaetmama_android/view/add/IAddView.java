/*
 * The view operations AddActivity implements: three navigation targets and showing or hiding the
 * ad container.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.add;

public interface IAddView {

    void navigateToList();
    void navigateToEdit();
    void navigateToPhoneBook();

    void showAd();
    void hideAd();

}
