/*
 * Loads battery consumption data for the child selected in the child manager and hands it to the
 * view as a chart. getBatteryConsumption shows progress, then queries the child model with the
 * child's id and the user's password hash. The observer hides progress on every outcome, then
 * builds the chart on error code 0 or shows the server's message otherwise.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.battery;

import com.ixvavik.znaetmama.znaetmama_android.classes.battery.Consumption;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ConsumptionListDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView;

import java.util.List;

import rx.Observer;

public class BatteryConsumptionPresenter implements IBatteryConsumptionPresenter {

    private IBatteryConsumptionView mView;
    private IUserAccount mUser;
    private IChildManager mManager;
    private IChildModel mModel;

    public BatteryConsumptionPresenter(IUserAccount user, IBatteryConsumptionView view, IChildManager manager, IChildModel model) {
        this.mView = view;
        this.mUser = user;
        this.mManager = manager;
        this.mModel = model;
    }

    @Override
    public void getBatteryConsumption() {
        mView.showProgress();
        // An exception thrown while reading the selected child or starting the request lands in
        // the catch below, which hides progress so the spinner does not stay up.
        try {
            mModel.getBatteryConsumption(mManager.getSelectedChild().getId(), mUser.getPwdHash()).subscribe(new Observer<ConsumptionListDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(ConsumptionListDTO result) {
                    // Replies are ignored when no view is attached.
                    if (mView != null) {
                        mView.hideProgress();
                        if (result.getErrorCode() == 0) {
                            List<Consumption> list = result.getList();
                            mView.buildChart(list);
                            mView.hideProgress();
                        } else {
                            mView.showError(result.getErrorMessage());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

}
