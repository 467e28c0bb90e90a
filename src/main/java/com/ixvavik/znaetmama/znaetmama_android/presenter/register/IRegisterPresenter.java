/*
 * Contract for registering a user by phone and loading the phone country codes.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.register;

public interface IRegisterPresenter {
    void registerUser(String countryCode, String a_Phone, String a_Password, boolean a_IsAgree);
    void getCodeList();
}
