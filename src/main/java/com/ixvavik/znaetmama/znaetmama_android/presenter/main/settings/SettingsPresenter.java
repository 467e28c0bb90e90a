/*
 * Validates and submits a password change for the signed-in user. changePassword shows progress
 * and checks the old password by hashing it the same way the stored hash is built and comparing
 * the two. It then checks that the two new entries agree, and only after that asks the auth model
 * to change the password. The result arrives through an Rx observer: a zero error code makes the
 * new hash the user's stored hash and saves the account, while anything else shows an error. Each
 * outcome in the method and in its observer hides the progress indicator.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings;

import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.utils.Crypto;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView;

import rx.Observer;

/**
 * Класс презентера для управления представлением настроек приложения
 */
public class SettingsPresenter implements ISettingsPresenter {

    private ISettingsView view;
    private IUserAccount user;
    private IAuthModel model;

    /**
     * Конструктор класса
     * @param view Ссылка на интерфейс представления настроек приложения
     * @param user Интерфейс для работы с учетной записью пользователя
     * @param model Интерфейс для работы с моделью авторизации
     */
    public SettingsPresenter(ISettingsView view, IUserAccount user, IAuthModel model) {
        this.view = view;
        this.user = user;
        this.model = model;
    }

    /**
     * Функция смены пароля пользователя
     * @param oldPassword Старый пароль
     * @param newPassword Новый пароль
     * @param newPasswordAgain Повтор нового пароля
     */
    @Override
    public void changePassword(String oldPassword, String newPassword, String newPasswordAgain) {
        // With no view attached the call does nothing, not even validation.
        if(view != null) {
            view.showProgress();
            boolean cancel = false;
            // The full phone is the country code followed by the number. For code 7 and number
            // 9001234567 it is 79001234567, and the hash input is that string followed by the
            // password.
            String phone = String.format("%s%s", user.getCountryCode(), user.getPhoneNumber());
            String oldhash = Crypto.Md5(String.format("%s%s", phone, oldPassword));

            // An empty old password, or one whose hash differs from the stored hash, stops the
            // change.
            if(TextUtils.isEmpty(oldPassword) || !user.getPwdHash().equals(oldhash)) {
                view.showOldPasswordError();
                cancel = true;
            }

            // The new-password checks run only if the old password passed, so at most one field
            // error is shown per call.
            if(!cancel) {
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordAgain) || !newPassword.equals(newPasswordAgain)) {
                    view.showPasswordError();
                    cancel = true;
                }
            }

            if(cancel) {
                view.hideProgress();
            }else {
                try {
                    // Final so the observer below can store this same hash on success.
                    final String newHash = Crypto.Md5(String.format("%s%s", phone, newPassword));
                    // The request carries the phone number without the country code and the
                    // current stored hash, which equals oldhash once the check above has passed.
                    model.changePassword(user.getPhoneNumber(), user.getPwdHash(), newHash).subscribe(new Observer<ErrorDTO>() {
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
                            if (errorDTO.getErrorCode() != 0) {
                                view.hideProgress();
                                view.showError(errorDTO.getErrorMessage());
                            } else {
                                // Updating the local hash only on success keeps later old-password
                                // checks in step with the server.
                                user.setPasswordHash(newHash);
                                user.save();
                                view.hideProgress();
                                view.showSuccessMessage();
                            }
                        }
                    });
                } catch (Exception e) {
                    view.hideProgress();
                    view.showError(e.getLocalizedMessage());
                }
            }
        }
    }
}
