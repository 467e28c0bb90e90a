/*
 * Callbacks through which a presenter drives the login screen: progress display, navigation,
 * per-field and general errors, and filling the country code list.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.login;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;

import java.util.List;

public interface ILoginView {

    void showProgress();

    void hideProgress();

    void navigateToRegister();

    void navigateToRecovery();

    void navigateToMain();

    void showPhoneNumberError();

    void showPasswordError();

    void showError(String msg);

    void fullCodes(List<Code> codeList);
}
