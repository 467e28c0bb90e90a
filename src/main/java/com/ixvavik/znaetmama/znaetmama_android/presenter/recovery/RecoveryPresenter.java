/*
 * Checks the phone number entered for password recovery and asks the auth model to start recovery,
 * reporting the outcome through the view. Progress is shown first and hidden again when validation
 * fails, when onError fires, or when onNext handles the reply. A reply with error code 0 counts as
 * success: the view shows completion and moves to login; any other code shows the server's
 * message.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.recovery;

import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView;

import rx.Observer;

public class RecoveryPresenter implements IRecoveryPresenter {

    private IRecoveryView view;
    private IUserAccount user;
    private IAuthModel model;

    public RecoveryPresenter(final IRecoveryView a_View, final IUserAccount a_User, final IAuthModel a_Model) {
        this.view = a_View;
        this.user = a_User;
        this.model = a_Model;
    }

    @Override
    public void recoveryUser(String a_Phone) {
        // With no view attached the call does nothing, so no request is sent.
        if (view != null) {
            view.showProgress();
            boolean cancel = false;

            // TextUtils.isEmpty is true for both null and "", so either one stops the request; no
            // length or format check is made here.
            if (TextUtils.isEmpty(a_Phone)) {
                view.showPhoneError();
                cancel = true;
            }

            if (cancel) {
                view.hideProgress();
                return;
            }

            // The catch only sees exceptions thrown while building or subscribing; failures
            // delivered by the observable arrive in onError instead.
            try {
                model.recoveryUser(a_Phone, "YOUR_API_KEY")
                        .subscribe(new Observer<ErrorDTO>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgress();
                                view.showError(e.getLocalizedMessage());
                            }

                            @Override
                            public void onNext(ErrorDTO errorDTO) {
                                // Error code 0 is success: completion message, then navigation to
                                // login. Any other code, e.g. 5, shows errorMessage and the screen
                                // stays open.
                                if (errorDTO.getErrorCode() == 0) {
                                    view.showRecoveryComplete();
                                    view.navigateToLogin();
                                } else {
                                    view.showError(errorDTO.getErrorMessage());
                                }

                                // Reached after either branch, so progress ends whatever the code
                                // was.
                                view.hideProgress();
                            }
                        });
            } catch (Exception ex) {
                view.showError(ex.getLocalizedMessage());
            }
        }
    }
}
