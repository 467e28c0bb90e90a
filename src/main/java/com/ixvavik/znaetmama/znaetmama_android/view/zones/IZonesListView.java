/*
 * Contract between the zones list presenter and its screen: child header info, progress, errors,
 * navigation, an empty-state add button, list refresh, and building one zone row that can reuse a
 * cached view.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;

/**
 * Zones list view interface
 */
public interface IZonesListView {
    void showInfo(Child child);

    void showProgress();
    void hideProgress();
    void showError(String message);
    void navigateToEdit();
    void navigateToInfo();
    void notifyDataChanged();
    void showAddButton();
    void hideAddButton();
    View getListItemView(GeoZone geoZone, int type, View cachedView, int position);
}
