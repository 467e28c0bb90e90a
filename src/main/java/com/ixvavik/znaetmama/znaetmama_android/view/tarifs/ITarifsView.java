/*
 * Contract the Tarif list screen offers its presenter: progress, errors, list refresh, building
 * one row per Tarif, starting payment, and showing or hiding the ad area.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.tarifs;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.Tarif;

/**
 * Tarifs view interface
 */
public interface ITarifsView {
    void showProgress();
    void hideProgress();
    void showError(String message);
    void notifyDataChanged();
    View getListItemView(Tarif tarif);
    void navigateToPayment(String kassaId, String orderId, double ammount);
    void showAd();
    void hideAd();
}
