/*
 * Loads the tariffs for the selected child's operator into the tariff manager and also acts as the
 * Android list adapter for them: getCount, getItem, getItemId and getView all read the manager's
 * list. preparePayment looks up the tariff at a list position and asks the auth model to start a
 * payment, passing kassa id, order id and amount to the view on success. Positions given to
 * preparePayment and the adapter methods index that shared list, so they refer to the list as last
 * stored. getAd shows or hides the ad from the user's pro flag.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.Tarif;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.OperTarifDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView;

import java.util.List;

import rx.Observer;

public class TarifsPresenter extends BaseAdapter implements ITarifsPresenter {
    private ITarifsView mView;
    private IUserAccount mUser;
    private IChildManager mManager;
    private IChildModel mModel;
    private IAuthModel mAuthModel;
    private ITarifManager mTarifManager;

    public TarifsPresenter(final ITarifsView a_View,
                           final IUserAccount a_User,
                           final IChildManager a_Manager,
                           final IChildModel a_Model,
                           final IAuthModel a_AuthModel,
                           final ITarifManager a_TarifManager) {
        mView = a_View;
        mUser = a_User;
        mManager = a_Manager;
        mModel = a_Model;
        mAuthModel = a_AuthModel;
        mTarifManager = a_TarifManager;
    }

    @Override
    public void getTarifsList() {
        mView.showProgress();

        try {
            // The request needs the selected child's id, the user's password hash and the operator
            // id as a string; a null selected child throws here and lands in the catch.
            mModel.getOperTarifList(
                    mManager.getSelectedChild().getId(),
                    mUser.getPwdHash(),
                    String.valueOf(mManager.getSelectedChild().getIdOperator())
            ).subscribe(new Observer<OperTarifDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(OperTarifDTO result) {
                    // Progress is hidden before the result is inspected, so every onNext outcome
                    // ends it.
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    // Code 0 with tariffs replaces the stored list; code 0 with a null or empty
                    // list shows errorMessage and keeps the old tariffs.
                    if (mView != null && result.getErrorCode() == 0) {
                        List<Tarif> list = result.getTarifsList();

                        if (list != null && list.size() > 0) {
                            // Clearing first keeps a reload from duplicating rows.
                            mTarifManager.clearList();
                            for (Tarif tarif : list) {
                                mTarifManager.addTarif(tarif);
                            }
                        } else {
                            mView.showError(result.getErrorMessage());
                        }

                        // Called in both code-0 branches, so the list view redraws even when the
                        // old tariffs were kept.
                        mView.notifyDataChanged();
                    } else if (mView != null) {
                        mView.showError(result.getErrorMessage());
                    }
                }
            });
        } catch (Exception ex) {
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void preparePayment(int a_Position) {
        if (mView != null) {
            try {
                // The tariff id comes from the manager's list at a_Position; a position outside it
                // throws IndexOutOfBoundsException, which the catch shows as an error. The
                // operator id goes in as a raw value here, not as a string as in getOperTarifList.
                mAuthModel.initGsmPayment(
                        mUser.getPwdHash(),
                        mManager.getSelectedChild().getId(),
                        mTarifManager.getTarifList().get(a_Position).getId(),
                        mManager.getSelectedChild().getIdOperator()
                ).subscribe(new Observer<PayDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PayDTO result) {
                        // Non-zero code shows the server message; code 0 opens payment with the
                        // kassa id, order id and amount from the reply.
                        if (result.getErrorCode() != 0) {
                            mView.hideProgress();
                            mView.showError(result.getErrorMessage());
                        } else {
                            mView.hideProgress();
                            mView.navigateToPayment(
                                    result.getKassaId(),
                                    result.getOrderId(),
                                    result.getAmount()
                            );
                        }
                    }
                });
            } catch (Exception ex) {
                mView.showError(ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public int getCount() {
        return mTarifManager.getTarifList().size();
    }

    @Override
    public Object getItem(int position) {
        return mTarifManager.getTarifList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the tariff's own id, not its position.
        return mTarifManager.getTarifList().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Building the row is left to the view, which receives only the tariff; convertView and
        // parent are not passed on.
        Tarif tarif = (Tarif) getItem(position);
        return mView.getListItemView(tarif);
    }

    @Override
    public void getAd() {
        // Pro users get the ad hidden; everyone else sees it.
        if (mUser.isPro()) {
            mView.hideAd();
        } else {
            mView.showAd();
        }
    }
}
