// Stand-in for Yandex MapKit's OverlayIRender (not served by any registry here): draws an item's drawable at its point.
package ru.yandex.yandexmapkit.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class OverlayIRender {
    /**
     * Box side used when an item has no drawable or the drawable has no size.
     */
    private static final int DEFAULT_SIZE = 32;

    public OverlayIRender() {
    }

    /**
     * Draws the item's drawable centred on its screen point; nothing for an item without a drawable
     * or outside any overlay.
     */
    public void draw(Canvas canvas, OverlayItem item) {
        Drawable drawable = item.getDrawable();
        Overlay overlay = item.mOverlay;
        if (drawable == null || overlay == null) {
            return;
        }
        drawable.setBounds(bounds(item, overlay.getMapController().getScreenPoint(item.getGeoPoint())));
        drawable.draw(canvas);
    }

    static Rect bounds(OverlayItem item, ScreenPoint point) {
        Drawable drawable = item.getDrawable();
        int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
        int left = Math.round(point.getX() - width / 2f);
        int top = Math.round(point.getY() - height / 2f);
        return new Rect(left, top, left + width, top + height);
    }
}
