/*
 * Declares actions on a child's zone list: fetching, caching, adding, editing, removing and
 * toggling zones addressed by list position, plus teardown.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

public interface IZonesListPresenter {

    void getInfo();

    void getZonesList();

    void enableZone(int position);

    void disableZone(int position);

    void addNewZone();

    void editZone(int position);

    void getZonesCached();

    void removeZone(int position);

    void onDestroy();
}
