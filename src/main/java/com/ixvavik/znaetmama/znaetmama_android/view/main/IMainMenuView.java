package com.ixvavik.znaetmama.znaetmama_android.view.main;

/**
 * Callbacks a main menu presenter uses: errors, an activation prompt with code and phone, push
 * subscription changes, progress and navigation to sections.
 */
public interface IMainMenuView {
    void showError(String msg);

    void showActivationPrompt(String code, String phone);

    void displayView(int id);

    void getPushSubscribe();

    void removePushSubscribe();

    void showProgress();

    void hideProgress();

    void navigateToAdd();

    void navigateToEdit();

    void navigateToZoneList();

    void navigateToBatteryConsumption();

    void navigateToInfo();
}
