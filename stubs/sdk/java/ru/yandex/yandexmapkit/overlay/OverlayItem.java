// Stand-in for Yandex MapKit's OverlayItem (not served by any registry here): a point with its drawable and balloon.
package ru.yandex.yandexmapkit.overlay;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class OverlayItem {
    private GeoPoint mGeoPoint;
    private final Drawable mDrawable;
    private BalloonItem mBalloonItem;
    /**
     * The overlay the item was last added to; the renderer projects through its controller.
     */
    Overlay mOverlay;

    public OverlayItem(GeoPoint geoPoint, Drawable drawable) {
        mGeoPoint = geoPoint;
        mDrawable = drawable;
    }

    public GeoPoint getGeoPoint() {
        return mGeoPoint;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setBalloonItem(BalloonItem balloonItem) {
        mBalloonItem = balloonItem;
    }

    public BalloonItem getBalloonItem() {
        return mBalloonItem;
    }
}
