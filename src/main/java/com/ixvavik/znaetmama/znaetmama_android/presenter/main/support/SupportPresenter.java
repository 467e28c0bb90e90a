/*
 * Validates a support message and sends it through the auth model together with device and account
 * details. sendEMail shows progress, rejects an empty or invalid email, then rejects an empty
 * message, and otherwise subscribes to the model's send request. The Rx observer hides progress
 * and shows either the server's error message or a success message.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.support;

import android.os.Build;
import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.OsTypes;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.utils.Misc;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView;

import rx.Observer;

public class SupportPresenter implements ISupportPresenter {

    private ISupportView view;
    private IUserAccount user;
    private IAuthModel model;

    public SupportPresenter(ISupportView view, IUserAccount user, IAuthModel model) {
        this.view = view;
        this.user = user;
        this.model = model;
    }

    @Override
    public void sendEMail(String email, String message) {
        // Without a view the call does nothing.
        if(view != null) {
            view.showProgress();
            boolean cancel = false;
            if(TextUtils.isEmpty(email) || !Misc.isValidEmail(email)) {
                view.showEmailError();
                cancel = true;
            }

            // The message is checked only after the email passes, so one error appears per
            // attempt.
            if(!cancel) {
                if(TextUtils.isEmpty(message)) {
                    view.showMessageError();
                    cancel = true;
                }
            }

            if(cancel) {
                view.hideProgress();
            }else {
                try {
                    // Country code and number are joined, so code 7 with 9001234567 gives
                    // 79001234567.
                    String phone = String.format("%s%s", user.getCountryCode(), user.getPhoneNumber());
                    // Besides the email and text, the request carries the stored password hash,
                    // the Android OS type value, the OS release string, the full phone and the
                    // device model.
                    model.sendEmail(user.getPwdHash(), message, OsTypes.ANDROID.getValue(), Build.VERSION.RELEASE, email, phone, Build.MODEL).subscribe(new Observer<ErrorDTO>() {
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
                            // A nonzero error code is a rejection reported with the server's
                            // message; zero means the message was sent.
                            if (errorDTO.getErrorCode() != 0) {
                                view.hideProgress();
                                view.showError(errorDTO.getErrorMessage());
                            } else {
                                view.hideProgress();
                                view.showSuccessMessage();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions thrown while building the request or subscribing to it.
                    view.hideProgress();
                    view.showError(e.getLocalizedMessage());
                }
            }
        }
    }
}
