/*
 * Callbacks a registration screen implements so calling code can toggle progress, flag phone,
 * password or agreement errors, show messages, navigate, and receive codes.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.register;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;

import java.util.List;

public interface IRegisterView {

    void showProgress();

    void hideProgress();

    void showPhoneNumberError();

    void showPasswordError();

    void showAgreementError();

    void showError(String msg);

    void navigateToAdd();

    void fullCodes(List<Code> codeList);
}
