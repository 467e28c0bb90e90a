/*
 * Shows the selected child from the child manager on the info screen and sends the view to SMS,
 * call, tariff, main, operator or dialog screens based on that child's state. The constructor
 * registers this presenter as the manager's data-change listener, so each change reruns getInfo
 * and refreshes the view. onDestroy must be called to remove that registration. Every child-based
 * action does nothing when no child is selected. getAd switches between showing ads and showing
 * zones using the account's pro flag.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.info;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManagerListener;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView;

public class InfoPresenter implements IInfoPresenter, IChildManagerListener {

    private IInfoView mView;
    private IUserAccount mUser;
    private IChildManager mManager;

    public InfoPresenter(IInfoView view, IUserAccount user, IChildManager manager) {
        mView = view;
        mUser = user;
        mManager = manager;
        mManager.setOnDataChangedListener(this);
    }

    @Override
    public void getInfo() {
        Child child = mManager.getSelectedChild();
        if (child != null) {
            mView.showInfo(child);
        }
    }

    @Override
    public void sendSms() {
        Child child = mManager.getSelectedChild();
        if (child != null) {
            mView.navigateToSms(child.getPhoneFormatted());
        }
    }

    @Override
    public void callPhone() {
        Child child = mManager.getSelectedChild();
        if (child != null) {
            mView.navigateToCall(child.getPhoneFormatted());
        }
    }

    @Override
    public void onDestroy() {
        mManager.removeOnDataChangedListener(this);
    }

    @Override
    public void getGsm() {
        if (mManager.getSelectedChild() == null) {
            return;
        }
        // A GSM child whose count string is exactly "0" goes to the tariff screen; any other
        // count, such as "00" or "3", goes to main with true. A non-GSM child goes to the dialog
        // if push-registered for GSM, otherwise to operator selection.
        if (mManager.getSelectedChild().isGsm()){
            if (mManager.getSelectedChild().getCount().equals("0")){
                mView.navigateToTarif();
            } else
                mView.navigateToMain(true);
        }else
            if (mManager.getSelectedChild().isPushRegisterGSM()){
                mView.showDialog();
            }else
                mView.navigateToOperator();
    }

    @Override
    public void getAd() {
        if (mUser.isPro()){
            mView.hideAdAndShowZones();
        }else {
            mView.showAdAndHideZones();
        }
    }

    @Override
    public void onDataChanged() {
        getInfo();
    }
}
