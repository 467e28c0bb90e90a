// Stand-in for Yandex MapKit's Overlay (not served by any registry here): a layer that keeps its items and renderer.
package ru.yandex.yandexmapkit.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.yandexmapkit.MapController;

/**
 * Implements the raw Comparable, as the app's subclasses override compareTo(Object).
 */
@SuppressWarnings("rawtypes")
public class Overlay implements Comparable {
    private final MapController mMapController;
    private final List<OverlayItem> mItems = new CopyOnWriteArrayList<>();
    private OverlayIRender mRender = new OverlayIRender();

    public Overlay(MapController mapController) {
        mMapController = mapController;
    }

    public MapController getMapController() {
        return mMapController;
    }

    public void setIRender(OverlayIRender render) {
        mRender = render;
    }

    /**
     * The renderer the map view draws this overlay's items with.
     */
    public OverlayIRender getIRender() {
        return mRender;
    }

    /**
     * Read-only view, in the order added.
     */
    public List<OverlayItem> getOverlayItems() {
        return Collections.unmodifiableList(mItems);
    }

    public void addOverlayItem(OverlayItem item) {
        item.mOverlay = this;
        mItems.add(item);
    }

    public void clearOverlayItems() {
        mItems.clear();
    }

    public boolean onLongPress(float x, float y) {
        return false;
    }

    /**
     * Takes the tap when it hits one of this overlay's items.
     */
    public boolean onSingleTapUp(float x, float y) {
        return a(x, y) != null;
    }

    public boolean onUp(float x, float y) {
        return false;
    }

    /**
     * Hit test: the topmost item whose drawn box contains the screen point, or null.
     */
    protected OverlayItem a(float x, float y) {
        List<OverlayItem> items = new ArrayList<>(mItems);
        for (int i = items.size() - 1; i >= 0; i--) {
            OverlayItem item = items.get(i);
            if (OverlayIRender.bounds(item, mMapController.getScreenPoint(item.getGeoPoint())).contains((int) x, (int) y)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object another) {
        return 0;
    }
}
