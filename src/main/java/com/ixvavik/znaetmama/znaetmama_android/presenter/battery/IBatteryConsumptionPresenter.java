/*
 * Contract for a presenter that loads the selected child's battery consumption into its view.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.battery;

public interface IBatteryConsumptionPresenter {
    void getBatteryConsumption();
}
