/*
 * Declares the second zone-setup step: fetching icons, saving the zone and subscribing the
 * selected child to pushes.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;

public interface IZoneStep2Presenter {

    GeoZone getZone();

    void getIconList();

    void save();

    void subscribePush();

}
