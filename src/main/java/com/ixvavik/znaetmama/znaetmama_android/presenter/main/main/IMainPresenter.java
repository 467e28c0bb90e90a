/*
 * Declares the main screen presenter contract that MainPresenter implements: loading and selecting
 * children, fetching a GSM point or a track for a map interval, and reading the account's balance
 * state.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.main;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;

public interface IMainPresenter {
    void getChildList();
    void getChildListCached();
    void setSelectedChild(int index);
    Child getSelectedChild();
    void setChild();
    void onDestroy();
    void getGsmLocation();
    void getTrack(MapInterval interval, long date);
    void setSelectedChildById(String id);
    boolean isBalanceExpired();
    double getRefillSum();
}
