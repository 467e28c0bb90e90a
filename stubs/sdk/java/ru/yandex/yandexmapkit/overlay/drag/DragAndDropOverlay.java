// Stand-in for Yandex MapKit's DragAndDropOverlay (not served by any registry here): an Overlay; items are not moved.
package ru.yandex.yandexmapkit.overlay.drag;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

public class DragAndDropOverlay extends Overlay {
    public DragAndDropOverlay(MapController mapController) {
        super(mapController);
    }
}
