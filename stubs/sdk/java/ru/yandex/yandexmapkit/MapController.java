// Stand-in for Yandex MapKit's MapController (not served by any registry here): keeps centre, zoom and listeners; linear projection.
package ru.yandex.yandexmapkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class MapController {
    private final MapView mMapView;
    private final OverlayManager mOverlayManager;
    private final List<OnMapListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile GeoPoint mCenter = new GeoPoint(0.0, 0.0);
    private volatile float mZoom = 10.0f;

    MapController(MapView mapView) {
        mMapView = mapView;
        mOverlayManager = new OverlayManager(mapView);
    }

    public void addMapListener(OnMapListener listener) {
        mListeners.add(listener);
    }

    public OverlayManager getOverlayManager() {
        return mOverlayManager;
    }

    public void setZoomCurrent(float zoom) {
        mZoom = zoom;
        mMapView.postInvalidate();
    }

    public float getZoomCurrent() {
        return mZoom;
    }

    /**
     * Moves the centre at once (no animation).
     */
    public void setPositionAnimationTo(GeoPoint point) {
        mCenter = point;
        mMapView.postInvalidate();
    }

    public GeoPoint getMapCenter() {
        return mCenter;
    }

    /**
     * The centre sits in the middle of the view; 256 * 2^zoom pixels span 360 degrees on both axes.
     */
    public ScreenPoint getScreenPoint(GeoPoint point) {
        double scale = scale();
        GeoPoint center = mCenter;
        double x = mMapView.getWidth() / 2.0 + (point.getLon() - center.getLon()) * scale;
        // Latitude maps linearly here, unlike MapKit's Mercator map, where pixels per degree of
        // latitude grow away from the equator.
        double y = mMapView.getHeight() / 2.0 - (point.getLat() - center.getLat()) * scale;
        return new ScreenPoint((float) x, (float) y);
    }

    public GeoPoint getGeoPoint(ScreenPoint point) {
        double scale = scale();
        GeoPoint center = mCenter;
        double lon = center.getLon() + (point.getX() - mMapView.getWidth() / 2.0) / scale;
        double lat = center.getLat() - (point.getY() - mMapView.getHeight() / 2.0) / scale;
        return new GeoPoint(lat, lon);
    }

    void dispatch(MapEvent event) {
        for (OnMapListener listener : mListeners) {
            listener.onMapActionEvent(event);
        }
    }

    private double scale() {
        return 256.0 * Math.pow(2.0, mZoom) / 360.0;
    }
}
