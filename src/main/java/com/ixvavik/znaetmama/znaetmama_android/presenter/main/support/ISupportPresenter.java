package com.ixvavik.znaetmama.znaetmama_android.presenter.main.support;

/**
 * Интерфейс презентера экрана поддержки
 */
public interface ISupportPresenter {
    /**
     * Функция отправки письма в службу поддержки
     * @param email Email пользователя, от которого отправляется сообщение
     * @param message Текст сообщения
     */
    void sendEMail(String email, String message);
}
