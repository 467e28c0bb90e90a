/*
 * Declares the GSM child-list presenter operations that GsmPresenter implements.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm;

public interface IGsmPresenter {
    void getChildList();
    void getChildListCached();
    void setSelectedChild(int index);
    void setSittingGsm();
    void getManual();
    void onDestroy();
}
