/*
 * Declares the first zone-setup step: exposing the zone being built and turning a map point or
 * typed address into a location.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

import android.content.Context;

import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;

import ru.yandex.yandexmapkit.utils.GeoPoint;

public interface IZoneStep1Presenter {

    GeoZone getZone();

    void decodePoint(GeoPoint geoPoint, Context context);

    void decodeAddress(String address, Context context);
}
