/*
 * Refill screen callbacks: progress, errors, and passing an order's payment parameters onward.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.refill;

public interface IRefillView {

    void showProgress();

    void hideProgress();

    void showError(String message);

    void navigateToPayment(String kassaId, String orderId, double amount);
}
