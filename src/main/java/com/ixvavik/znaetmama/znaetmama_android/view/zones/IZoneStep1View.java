/*
 * Callbacks for the first zone step: show an address, an error, or a map point with a radius.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

/**
 * Zone first step view interface
 */
public interface IZoneStep1View {
    void writeAddress(String address);
    void showError(String message);
    void setPoint(double latitude, double longitude, int radius);
}
