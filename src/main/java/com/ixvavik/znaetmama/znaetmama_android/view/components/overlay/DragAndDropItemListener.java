/*
 * Receives a tap on an item and the end of an item's drag from a drag-and-drop overlay.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.overlay;

import ru.yandex.yandexmapkit.overlay.drag.DragAndDropItem;

public interface DragAndDropItemListener {
    void OnSingleTap(DragAndDropItem dragAndDropItem);
    void OnEndDrag(DragAndDropItem dragAndDropItem);
}
