package com.ixvavik.znaetmama.znaetmama_android.view.operators;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.operator.Operator;

public interface IOperatorsView
{
    /**
     * Отобразить процесс загрузки
     */
    void showProgress();

    /**
     * Скрыть процесс загрузки
     */
    void hideProgress();

    /**
     * Отображение ошибки
     *
     * @param error Название ошибки
     */
    void showError(String error);

    /**
     * Сгенерировать вью для операторов
     *
     * @param operator Оператор
     * @return Вью
     */
    View getListItemView(Operator operator);

    /**
     * Сообщить об изменении данных оператора
     */
    void notifyDataChanged();

    /**
     * Перейти на тарифы
     */
    void navigateToTarif();

    /**
     * Отобразить баннер
     */
    void showAd();

    /**
     * Скрыть баннер
     */
    void hideAd();
}
