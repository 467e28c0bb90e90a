/*
 * Contract for the child edit screen presenter: adding, saving, removing and activating a child,
 * loading dial codes and setting ad visibility.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.edit;

import android.graphics.Bitmap;

public interface IEditPresenter {
    void add(String countryCode, String phoneNumber, String name);
    void save(String counrtyCode, String phoneNumber, String name, Bitmap photo);
    void getActivationCode();
    void getSelectedChild();
    void changePhoto(String fileName);
    void remove();
    void getAd();
    void getCodeList();
}
