/*
 * Renders a map overlay's items joined by a polyline. The map kit calls draw once per item. The
 * whole path is drawn only on the call for the first item, with each item's geo point converted to
 * screen coordinates through the overlay's map controller. The base renderer then draws the item
 * itself.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayIRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * Draws a line through the screen points of the overlay's items, in list order. The line is
 * drawn once, with the first item; every item is then drawn as usual.
 */
public class MyOverlayIRender extends OverlayIRender {
    private Overlay mOverlay;
    private Paint mPaint;

    public MyOverlayIRender(Overlay overlay) {
        mOverlay = overlay;
        mPaint = new Paint();
        // Stroke style draws only the line, without filling the shape the path encloses.
        mPaint.setColor(Color.rgb(33, 150, 243));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, OverlayItem overlayItem) {
        List<OverlayItem> items = mOverlay.getOverlayItems();
        // Comparing references with the first item draws the path once per frame. A single item
        // has nothing to connect, so nothing is drawn.
        if (items.size() > 1 && items.get(0) == overlayItem) {
            Path path = new Path();
            for (int i = 0; i < items.size(); i++) {
                // Screen points are recomputed on every draw, so the line follows panning and
                // zooming.
                ScreenPoint p = mOverlay.getMapController().getScreenPoint(items.get(i).getGeoPoint());
                if (i == 0) {
                    path.moveTo(p.getX(), p.getY());
                } else {
                    path.lineTo(p.getX(), p.getY());
                }
            }
            canvas.drawPath(path, mPaint);
        }
        super.draw(canvas, overlayItem);
    }
}
