/*
 * Screen callbacks for password recovery: progress, errors, completion and returning to login.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.recovery;

public interface IRecoveryView {

    void showProgress();

    void hideProgress();

    void showPhoneError();

    void showError(String msg);

    void showRecoveryComplete();

    void navigateToLogin();
}
