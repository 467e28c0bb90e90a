package com.ixvavik.znaetmama.znaetmama_android.presenter.refill;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.OsTypes;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView;

import rx.Observer;

public class RefillPresenter implements IRefillPresenter {

    private IRefillView mView;
    private IUserAccount mUser;
    private IAuthModel mModel;

    public RefillPresenter(final IRefillView a_View, final IUserAccount a_User, final IAuthModel a_Model) {
        mView = a_View;
        mUser = a_User;
        mModel = a_Model;
    }

    @Override
    public double getSupposedRefillSum() {
        return mUser.getRefillSum();
    }

    @Override
    public void preparePayment(double a_Sum) {
        if (mView != null) {
            try {
                mModel.initRefillPayment(mUser.getId(), OsTypes.ANDROID.getValue(), a_Sum)
                        .subscribe(new Observer<PayDTO>() {
                            /**
                             * Notifies the Observer that the {@link Observable} has finished sending push-based notifications.
                             * <p>
                             * The {@link Observable} will not call this method if it calls {@link #onError}.
                             */
                            @Override
                            public void onCompleted() {

                            }

                            /**
                             * Notifies the Observer that the {@link Observable} has experienced an error condition.
                             * <p>
                             * If the {@link Observable} calls this method, it will not thereafter call {@link #onNext} or
                             * {@link #onCompleted}.
                             *
                             * @param e the exception encountered by the Observable
                             */
                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                mView.showError(e.getLocalizedMessage());
                            }

                            /**
                             * Provides the Observer with a new item to observe.
                             * <p>
                             * The {@link Observable} may call this method 0 or more times.
                             * <p>
                             * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
                             * {@link #onError}.
                             *
                             * @param result the item emitted by the Observable
                             */
                            @Override
                            public void onNext(PayDTO result) {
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
}
