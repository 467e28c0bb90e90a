/*
 * Contract for loading tariffs, starting a tariff payment and choosing whether to show ads.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs;

public interface ITarifsPresenter {
    void getTarifsList();
    void preparePayment(int a_Position);
    void getAd();
}
