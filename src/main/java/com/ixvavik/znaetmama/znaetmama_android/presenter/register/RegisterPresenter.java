/*
 * Validates registration input, builds a login from country code and phone, hashes the login plus
 * the password with Crypto.Md5 and registers through the auth model. On success the shared user
 * account gets the new id, country code, phone and hash, is saved, and the view moves on.
 * getCodeList loads phone country codes, replaces the code manager's contents with them and hands
 * the manager's list to the view. Both calls show progress first and hide it on their result
 * paths.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.register;

import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.UserDTO;
import com.ixvavik.znaetmama.znaetmama_android.utils.Crypto;
import com.ixvavik.znaetmama.znaetmama_android.utils.Misc;
import com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView;

import java.util.List;

import rx.Observer;

public class RegisterPresenter implements IRegisterPresenter {

    private IRegisterView mView;
    private IUserAccount mUser;
    private IAuthModel mModel;
    private ICodeManager mCodeManager;

    public RegisterPresenter(final IRegisterView a_View, final IUserAccount a_User, final IAuthModel a_Model, final ICodeManager a_CodeManager) {
        mView = a_View;
        mUser = a_User;
        mModel = a_Model;
        mCodeManager = a_CodeManager;
    }

    @Override
    public void registerUser(String countryCode, String a_Phone, String a_Password, boolean a_IsAgree) {
        if (mView != null) {
            mView.showProgress();
            boolean cancel = false;

            // Checks run in the order phone, password, agreement, and each !cancel guard skips the
            // later ones, so only the first failure is shown. The phone fails if empty, shorter
            // than 7 characters, or rejected by Misc.isValid; isEmpty runs first, so length() is
            // never called on null.
            if (!cancel && (TextUtils.isEmpty(a_Phone) || a_Phone.length() < 7 || !Misc.isValid(a_Phone))) {
                mView.showPhoneNumberError();
                cancel = true;
            }

            if (!cancel && TextUtils.isEmpty(a_Password)) {
                mView.showPasswordError();
                cancel = true;
            }

            if (!cancel && !a_IsAgree) {
                mView.showAgreementError();
                cancel = true;
            }

            if (cancel) {
                mView.hideProgress();
                return;
            }

            try {
                // Every "+" is removed and surrounding spaces are trimmed, e.g. " +7 " becomes
                // "7". A null countryCode throws here and ends in the catch block.
                String countryCodeTrim = countryCode.replace("+", "").trim();
                // Login is the bare code followed by the phone, e.g. "7" and "9001234567" give
                // "79001234567".
                final String login = String.format("%s%s", countryCodeTrim, a_Phone);
                // The hash covers login plus password, e.g. "79001234567" + "secret", so the same
                // password hashes differently for different numbers.
                final String hash = Crypto.Md5(String.format("%s%s", login, a_Password));

                mModel.registerUser(login, hash).subscribe(new Observer<UserDTO>() {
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
                     * @param user the item emitted by the Observable
                     */
                    @Override
                    public void onNext(UserDTO user) {
                        // A non-zero code shows the server message and leaves the stored account
                        // unchanged.
                        if (user.getErrorCode() != 0) {
                            mView.hideProgress();
                            mView.showError(user.getErrorMessage());
                        } else {
                            // The account keeps the trimmed code and the raw phone separately
                            // rather than the joined login; save runs only after all four setters.
                            mUser.setId(user.getUserId());
                            mUser.setCountryCode(countryCodeTrim);
                            mUser.setPhoneNumber(a_Phone);
                            mUser.setPasswordHash(hash);
                            mUser.save();

                            mView.hideProgress();
                            // Navigation happens only after the account has been saved.
                            mView.navigateToAdd();
                        }
                    }
                });
            } catch (Exception ex) {
                mView.showError(ex.getLocalizedMessage());
            }
        }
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
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(CodeDTO result) {
                    // Progress is hidden before the result is inspected, so every onNext outcome
                    // ends it.
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    // Code 0 with a non-empty list replaces the codes; code 0 with a null or empty
                    // list shows errorMessage and keeps the previous codes.
                    if (mView != null && result.getErrorCode() == 0) {
                        List<Code> list = result.getList();

                        if (list != null && list.size() > 0) {
                            // Clearing first keeps repeated loads from piling up duplicate
                            // entries.
                            mCodeManager.clearList();

                            for (Code code : list) {
                                mCodeManager.addCode(code);
                            }

                            // The view gets the manager's list, not the DTO's.
                            mView.fullCodes(mCodeManager.getCodeList());
                        } else {
                            mView.showError(result.getErrorMessage());
                        }
                    } else if (mView != null) {
                        mView.showError(result.getErrorMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Unlike the catch blocks in registerUser, this one also hides progress.
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }
}
