/*
 * Drives the login screen by checking the stored session, validating phone and password input,
 * logging in through the auth model, and loading country codes. Login joins the country code,
 * stripped of "+" and outer whitespace, to the number, and hashes that phone plus the password
 * with MD5. On success it copies the server's user fields into the account and saves it. Both
 * network calls report through RxJava observers that check mView, which onDestroy sets to null, so
 * results arriving after teardown are dropped.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.login;

import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.OsTypes;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.UserDTO;
import com.ixvavik.znaetmama.znaetmama_android.utils.Crypto;
import com.ixvavik.znaetmama.znaetmama_android.utils.Misc;
import com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView;

import java.util.List;

import rx.Observer;

public class LoginPresenter implements ILoginPresenter {

    private ILoginView mView;
    private IUserAccount mUser;
    private IAuthModel mModel;
    private ICodeManager mCodeManager;

    public LoginPresenter(ILoginView view, IUserAccount user, IAuthModel model, ICodeManager codeManager) {
        mView = view;
        mUser = user;
        mModel = model;
        mCodeManager = codeManager;
    }

    @Override
    public boolean isAuthenticated() {
        // Navigation to main is a side effect of this query, so calling it on an authenticated
        // account always leaves the screen.
        if (mUser.isAuthenticated()) {
            mView.navigateToMain();
        }
        return mUser.isAuthenticated();
    }

    @Override
    public void validateUser(final String countryCode, final String phoneNumber, String password) {
        if (mView != null) {
            boolean cancel = false;
            // Progress is shown before validation and hidden again below if any check fails.
            mView.showProgress();

            // Rejects empty numbers, numbers shorter than 7 characters, and those failing
            // Misc.isValid. Once cancel is set, later checks are skipped, so only the first
            // failing field shows an error.
            if (!cancel && (TextUtils.isEmpty(phoneNumber) ||
                    phoneNumber.length() < 7 || !Misc.isValid(phoneNumber))) {
                mView.showPhoneNumberError();
                cancel = true;
            }

            if (!cancel && TextUtils.isEmpty(password)) {
                mView.showPasswordError();
                cancel = true;
            }

            if (cancel) {
                mView.hideProgress();
            } else {
                try {
                    // Example: " +7 " becomes "7", and number "9001234567" gives phone
                    // "79001234567"; the hash is then MD5 of "79001234567" followed by the
                    // password.
                    String countryCodeTrim = countryCode.replace("+", "").trim();
                    final String phone = String.format("%s%s", countryCodeTrim, phoneNumber);
                    final String hash = Crypto.Md5(String.format("%s%s", phone, password));

                    mModel.loginUser(phone, hash, OsTypes.ANDROID.toString()).subscribe(new Observer<UserDTO>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideProgress();
                                mView.showError(e.getLocalizedMessage());
                            }
                        }

                        @Override
                        public void onNext(UserDTO user) {
                            if (mView == null) {
                                return;
                            }
                            // A nonzero error code is a server-side refusal: its message is shown
                            // and the account is left unchanged.
                            if (user.getErrorCode() != 0) {
                                mView.hideProgress();
                                mView.showError(user.getErrorMessage());
                            } else {
                                // The account keeps the trimmed country code and the raw number
                                // separately rather than the joined phone, along with the same
                                // hash sent to the server.
                                mUser.setId(user.getUserId());
                                mUser.setCountryCode(countryCodeTrim);
                                mUser.setPhoneNumber(phoneNumber);
                                mUser.setPasswordHash(hash);
                                mUser.setSubscribeChild(user.getPushChildren());
                                mUser.setIsPro(user.isPro());
                                mUser.setIsGsm(user.isGsm());
                                mUser.setIsSubscribe(user.isPush());

                                mUser.save();
                                mView.hideProgress();
                                mView.navigateToMain();
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Catches exceptions thrown synchronously while formatting, hashing or
                    // subscribing, not errors delivered later to onError.
                    mView.showError(ex.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // With the view cleared, every observer callback that checks mView becomes a no-op.
        mView = null;
    }

    @Override
    public void getCodeList() {
        mView.showProgress();
        try {
            mModel.getCodeList().subscribe(new Observer<CodeDTO>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }
                }

                @Override
                public void onNext(CodeDTO result) {
                    if (mView != null) {
                        mView.hideProgress();
                        if (result.getErrorCode() == 0) {
                            List<Code> list = result.getList();

                            // A successful response with a null or empty list is still shown as an
                            // error. The manager is cleared only when a non-empty list arrives, so
                            // any failure keeps the codes already stored.
                            if (list != null && list.size() > 0) {
                                mCodeManager.clearList();

                                for (Code code : list) {
                                    mCodeManager.addCode(code);
                                }

                                // The view is filled from the manager's list after the refill, not
                                // from the raw response list.
                                mView.fullCodes(mCodeManager.getCodeList());
                            } else {
                                mView.showError(result.getErrorMessage());
                            }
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
