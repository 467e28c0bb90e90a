/*
 * Starts a pro purchase: preparePayment asks the auth model to set up a payment for the current
 * user id and the Android OS type. It then hands the returned kassa id, order id and amount to the
 * view so it can open the payment screen. Server errors and Rx errors are shown through the view's
 * error display.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.OsTypes;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView;

import rx.Observer;

public class ShareProPresenter implements IShareProPresenter {

    private IShareProView mView;
    private IUserAccount mUser;
    private IAuthModel mModel;

    public ShareProPresenter(IShareProView view, IUserAccount user, IAuthModel model) {
        mView = view;
        mUser = user;
        mModel = model;
    }

    @Override
    public void preparePayment() {
        // Nothing happens when no view is attached.
        if(mView != null) {
            mView.showProgress();
            try {
                mModel.initPayment(mUser.getId(), OsTypes.ANDROID.getValue()).subscribe(new Observer<PayDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PayDTO payDTO) {
                        // A nonzero error code means the payment was not created, so the server's
                        // message is shown instead of navigating.
                        if(payDTO.getErrorCode() != 0) {
                            mView.hideProgress();
                            mView.showError(payDTO.getErrorMessage());
                        }else {
                            mView.hideProgress();
                            // The three values from the response are passed on unchanged.
                            mView.navigateToPayment(payDTO.getKassaId(), payDTO.getOrderId(), payDTO.getAmount());
                        }
                    }
                });
            }catch (Exception e) {
                mView.showError(e.getLocalizedMessage());
            }
        }
    }
}
