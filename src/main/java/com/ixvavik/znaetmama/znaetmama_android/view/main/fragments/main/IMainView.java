/*
 * Methods through which the main screen is driven: progress indicators, errors and dialogs, the
 * current child, a GSM point and a location track, child list items, an expiration warning, data
 * refresh, and navigation to the tariff and balance screens.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.location.Location;

import java.util.List;

public interface IMainView {

    void showMiniProgress();

    void hideMiniProgress();

    void showProgress();

    void hideProgress();

    void showError(String errorMessage);

    void setChild(Child child);

    void setGsmPoint(Location location);

    void drawTrack(List<Location> locations, long dateFrom);

    View getListItemView(Child child);

    void showExpirationWarning(double warningValue);

    void notifyDataChanged();

    void navigateToTarif();

    void navigateToBalance();

    void showDialogWaitPoint();

    void showDialog(String dialogMessage);
}
