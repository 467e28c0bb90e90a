/*
 * Callbacks a presenter uses to report progress, password-field errors, general errors and success
 * on the settings screen.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings;

public interface ISettingsView {

    void showProgress();

    void hideProgress();

    void showOldPasswordError();

    void showPasswordError();

    void showError(String error);

    void showSuccessMessage();

}
