/*
 * Contract for reading the suggested refill sum and starting a refill payment.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.refill;

public interface IRefillPresenter {
    double getSupposedRefillSum();
    void preparePayment(double a_Sum);
}
