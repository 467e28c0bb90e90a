/*
 * Declares a presenter contract whose only operation prepares a payment.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share;

public interface IShareProPresenter {
    void preparePayment();
}
