// Stand-in for Yandex MapKit's DragAndDropItem (not served by any registry here): an OverlayItem.
package ru.yandex.yandexmapkit.overlay.drag;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class DragAndDropItem extends OverlayItem {
    public DragAndDropItem(GeoPoint geoPoint, Drawable drawable) {
        super(geoPoint, drawable);
    }
}
