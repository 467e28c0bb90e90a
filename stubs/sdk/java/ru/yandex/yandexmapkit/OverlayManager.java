// Stand-in for Yandex MapKit's OverlayManager (not served by any registry here): keeps the map's overlays in order.
package ru.yandex.yandexmapkit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.yandexmapkit.overlay.Overlay;

public class OverlayManager {
    private final MapView mMapView;
    private final List<Overlay> mOverlays = new CopyOnWriteArrayList<>();

    OverlayManager(MapView mapView) {
        mMapView = mapView;
    }

    public void addOverlay(Overlay overlay) {
        mOverlays.add(overlay);
        mMapView.postInvalidate();
    }

    public void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        mMapView.postInvalidate();
    }

    /**
     * Read-only view, in the order added (the last one is drawn on top).
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }
}
