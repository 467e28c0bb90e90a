/*
 * Contract for the child info screen's presenter: display, messaging, calls, GSM routing, ads.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.info;

public interface IInfoPresenter {
    void getInfo();

    void sendSms();

    void callPhone();

    void onDestroy();

    void getGsm();

    void getAd();
}
