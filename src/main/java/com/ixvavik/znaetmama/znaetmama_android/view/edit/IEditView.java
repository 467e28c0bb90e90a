/*
 * Contract through which an edit screen's presenter drives its view: it toggles progress and ads,
 * flags invalid phone or name input, fills the country-code choices, and passes on navigation, an
 * activation prompt and the selected child.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.edit;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;

import java.util.List;

public interface IEditView {

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showPhoneNumberError();

    void showNameError();

    void navigateToList();

    void navigateBack();

    void showActivationPrompt(String code, String phone);

    void setSelectedChild(Child child);

    void showAd();

    void hideAd();

    void verifyStoragePermissions();

    /**
     * Country codes as strings, e.g. "+7".
     */
    void fullCodes(List<String> codes);
}
