/*
 * Contract the extended-version screen implements so its presenter can show errors and progress,
 * or open payment.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment.share;

/**
 * Представление включения расширенной версии
 */
public interface IShareProView {
    void showError(String mesage);

    void navigateToPayment(String kassaId, String orderId, double ammount);

    void showProgress();

    void hideProgress();
}
