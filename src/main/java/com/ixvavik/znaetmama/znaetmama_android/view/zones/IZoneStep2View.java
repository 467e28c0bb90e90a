package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.view.View;

import com.ixvavik.znaetmama.znaetmama_android.classes.icons.Icon;

/**
 * Zone second step view interface
 */
public interface IZoneStep2View {
    void showProgress();
    void hideProgress();
    void showError(String message);
    void navigationToListZone();
    View getListItemView(Icon icon);
    void subscribePush(String childId);
    /**
     * Moves on to the final step for the zone with this name.
     */
    void navigateToFinish(String name);
}
