/*
 * Contract for the main menu: activation codes, subscription and pro flags, logout reset.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main;

public interface IMainMenuPresenter {
    void getActivationCode();

    boolean isPro();

    void setIsSubscribe(boolean value);

    boolean getPro();

    boolean isSubscribe();

    String getSubscribeChild();

    void clear();
}
