/*
 * Contract for a screen that charts a list of Consumption records, shows or hides progress,
 * reports an error message and navigates back.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.battery;

import com.ixvavik.znaetmama.znaetmama_android.classes.battery.Consumption;

import java.util.List;

public interface IBatteryConsumptionView {
    void navigateBack();
    void buildChart(List<Consumption> consumptionsList);
    void showProgress();
    void hideProgress();
    void showError(String message);

}
