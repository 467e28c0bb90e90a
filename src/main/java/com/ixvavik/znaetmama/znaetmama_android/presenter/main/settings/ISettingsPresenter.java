package com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings;

/**
 * Интерфейс презентера экрана настроек приложения
 */
public interface ISettingsPresenter {
    /**
     * Функция смены пароля пользователя
     * @param oldPassword Старый пароль
     * @param newPassword Новый пароль
     * @param newPasswordAgain Повтор нового пароля
     */
    void changePassword(String oldPassword, String newPassword, String newPasswordAgain);
}
