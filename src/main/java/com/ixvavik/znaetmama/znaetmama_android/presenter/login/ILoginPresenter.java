/*
 * Contract for the login screen: session check, credential validation, country codes.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.login;

public interface ILoginPresenter {
    boolean isAuthenticated();

    void validateUser(String phonePrefix, String phoneNumber, String password);

    void onDestroy();

    void getCodeList();
}
