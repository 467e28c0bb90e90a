/*
 * Acts both as presenter for the operators screen and as the list adapter that renders its rows.
 * getOperatorsList asks the child model for the operators and tariffs of the selected child,
 * copies a successful result into the operator manager, and then tells the view the data changed.
 * The manager's list backs getCount, getItem and getItemId. setOperator reads that same list,
 * stores the chosen operator's id on the selected child and marks the user as GSM before
 * navigating to tariffs, so the list has to be loaded first. getAd shows the ad only to users who
 * are not pro.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.operators;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.Operator;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.OperTarifDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView;

import java.util.List;

import rx.Observer;

public class OperatorsPresenter extends BaseAdapter implements IOperatorsPresenter {

    private IOperatorsView mView;
    private IUserAccount mUser;
    private IChildManager mManager;
    private IChildModel mModel;
    private IOperatorManager mOperatorManager;

    public OperatorsPresenter(IOperatorsView view, IUserAccount user, IChildManager manager, IChildModel model, IOperatorManager operatorManager) {
        mView = view;
        mUser = user;
        mManager = manager;
        mModel = model;
        mOperatorManager = operatorManager;
    }

    @Override
    public void getOperatorsList() {
        mView.showProgress();
        try {
            // Needs a selected child in the child manager; the request is keyed by that child's id
            // and the stored password hash.
            mModel.getOperTarifList(mManager.getSelectedChild().getId(), mUser.getPwdHash(), "")
                    .subscribe(new Observer<OperTarifDTO>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideProgress();
                            mView.showError(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(OperTarifDTO operTarifDTO) {
                            // Success needs both a zero error code and a non-empty list. A zero
                            // code with an empty or null list still shows the DTO's error message.
                            if(mView != null && operTarifDTO.getErrorCode() == 0) {
                                List<Operator> list = operTarifDTO.getOperatorsList();
                                if(list != null && list.size() > 0) {
                                    // Clearing first means a repeated load replaces the list
                                    // rather than appending duplicates.
                                    mOperatorManager.clearList();
                                    for(Operator operator : list) {
                                        mOperatorManager.addOperator(operator);
                                    }
                                    // After the manager is refilled, the adapter methods read the
                                    // new entries.
                                    mView.notifyDataChanged();
                                }else {
                                    mView.showError(operTarifDTO.getErrorMessage());
                                }
                            } else if (mView != null) {
                                mView.showError(operTarifDTO.getErrorMessage());
                            }
                        }
                    });
        }catch(Exception e) {
            mView.showError(e.getLocalizedMessage());
        } finally {
            mView.hideProgress();
        }
    }

    @Override
    public void setOperator(int position) {
        // position indexes the manager's list, the same list the adapter shows, so it matches the
        // row at that adapter position.
        Operator operator = mOperatorManager.getOperatorList().get(position);
        mManager.getSelectedChild().setIdOperator(operator.getId());
        if(operator != null) {
            mUser.setIsGsm(true);
            mView.navigateToTarif();
        }
    }

    @Override
    public int getCount() {
        return mOperatorManager.getOperatorList().size();
    }

    @Override
    public Object getItem(int i) {
        return mOperatorManager.getOperatorList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are operator ids, not list positions.
        return mOperatorManager.getOperatorList().get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Row views come from the screen itself; the adapter only picks the operator for the
        // position.
        Operator operator = (Operator)getItem(position);
        return mView.getListItemView(operator);
    }

    @Override
    public void getAd() {
        if(mUser.isPro()) {
            // Pro users never see the ad; everyone else gets showAd.
            mView.hideAd();
        }else {
            mView.showAd();
        }
    }
}
