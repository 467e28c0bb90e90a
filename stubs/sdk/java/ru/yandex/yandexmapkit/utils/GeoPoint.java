// Stand-in for Yandex MapKit's GeoPoint (not served by any registry here): a latitude/longitude pair.
package ru.yandex.yandexmapkit.utils;

public class GeoPoint {
    private final double mLat;
    private final double mLon;

    public GeoPoint(double lat, double lon) {
        mLat = lat;
        mLon = lon;
    }

    public double getLat() {
        return mLat;
    }

    public double getLon() {
        return mLon;
    }
}
