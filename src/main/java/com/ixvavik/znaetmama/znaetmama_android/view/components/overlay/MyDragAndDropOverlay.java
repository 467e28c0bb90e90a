/*
 * Map overlay that follows a long-press drag of one of its items and reports taps and drag ends to
 * one listener. A long press over an item stores it and sets isDragging. The next onUp with both
 * set calls OnEndDrag and clears them. Each handler then calls the superclass for the default
 * behaviour. Drawing goes to OverlayCycirle, with the given area as its radius in meters.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.overlay;

import android.content.Context;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.drag.DragAndDropItem;
import ru.yandex.yandexmapkit.overlay.drag.DragAndDropOverlay;

public class MyDragAndDropOverlay extends DragAndDropOverlay {
    DragAndDropItem mDraggingDragAndDropItem = null;
    boolean isDragging = false;
    DragAndDropItemListener mDragAndDropItemListener;

    public MyDragAndDropOverlay(MapController mapController, Context context, int area) {
        super(mapController);
        setIRender(new OverlayCycirle(this, area, context));
    }

    @Override
    public int compareTo(Object another) {
        return 0;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        // Only a non-null result starts a drag. The cast assumes the hit item is a
        // DragAndDropItem.
        DragAndDropItem li = (DragAndDropItem) a(x, y);
        if (li != null) {
            mDraggingDragAndDropItem = li;
            isDragging = true;
        }
        return super.onLongPress(x, y);
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {
        OverlayItem li = a(x, y);
        if (li != null && mDragAndDropItemListener != null)
            mDragAndDropItemListener.OnSingleTap((DragAndDropItem) li);
        return super.onSingleTapUp(x, y);
    }

    @Override
    public boolean onUp(float x, float y) {
        // OnEndDrag gets this lookup at the release point, not the stored item, so it can be null.
        OverlayItem li = a(x, y);
        if (mDraggingDragAndDropItem != null && isDragging) {
            if (mDragAndDropItemListener != null)
                mDragAndDropItemListener.OnEndDrag((DragAndDropItem) li);
            mDraggingDragAndDropItem = null;
            isDragging = false;
        }
        return super.onUp(x, y);
    }

    /**
     * Holds one listener, so a later call replaces the earlier one, and null turns the callbacks
     * off.
     */
    public void setDragAndDropItemListener(DragAndDropItemListener dragAndDropItemListener) {
        mDragAndDropItemListener = dragAndDropItemListener;
    }
}
