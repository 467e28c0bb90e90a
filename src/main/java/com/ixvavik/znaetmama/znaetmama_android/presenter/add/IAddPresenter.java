/*
 * Contract for the add screen presenter, which decides whether the ad is shown.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.add;

public interface IAddPresenter {
    void getAd();
}
